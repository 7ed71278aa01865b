/*
 * Opens a stored URL with a VIEW intent. It also serves as a predicate on a context, so callers
 * can run the launch and learn whether it succeeded.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.common.Predicate;
import packages.PackageRecord;

/**
 * Opens the app's official web page for an update in the browser.
 */
public class WebLauncher implements Predicate<Context> {
    public final String url;
    public final PackageRecord record;
    public final String source;

    public WebLauncher(String url, PackageRecord record, String source) {
        this.url = url;
        this.record = record;
        this.source = source;
    }

    public boolean launch(Context context) {
        // A null or empty URL gives false without starting anything.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that isn't an activity has no task to start into, so the intent asks for a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean call(Context context) {
        return launch(context);
    }
}
