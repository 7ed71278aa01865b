package app.crash.ui;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import elneVia.ResourceCache;

/**
 * What the crash screen and the recovery service get about a crash: the app, its texts and the
 * report.
 */
public class CrashInfo implements Serializable {
    public String appName;
    public String reportId;
    public String stackTrace;
    public String closeMessage;
    public String versionName;
    public String restartMessage;
    public String exitMessage;
    public ResourceCache report;

    /** The crash info an intent carries, whatever its extra is named. */
    public static CrashInfo from(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof CrashInfo) {
                    return (CrashInfo) value;
                }
            }
        }
        return null;
    }
}
