/*
 * Reads CrashInfo from the launching intent and closes at once when there is none. Otherwise it
 * saves the report first, then shows a dialog that cannot be cancelled, titled with the app name,
 * whose buttons restart the app or just close the screen.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import app.crash.ui.CrashInfo;

/**
 * The crash screen: it saves the report and offers to restart the app or close.
 */
public class CrashUploadActivity extends Activity {
    public CrashInfo crashInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashInfo = CrashInfo.from(getIntent());
        if (crashInfo == null) {
            finish();
            return;
        }
        CrashRecoveryService.saveReport(this, crashInfo);
        new AlertDialog.Builder(this)
                .setTitle(crashInfo.appName)
                .setMessage(crashInfo.closeMessage)
                .setCancelable(false)
                .setPositiveButton(crashInfo.restartMessage, (dialog, which) -> {
                    // The launch intent is null when the package has no launcher activity; then
                    // the screen only closes.
                    Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (launch != null) {
                        // NEW_TASK with CLEAR_TASK starts the app in a fresh task, replacing the
                        // old one.
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(launch);
                    }
                    finish();
                })
                .setNegativeButton(crashInfo.exitMessage, (dialog, which) -> finish())
                .show();
    }
}
