/*
 * Launches the system installer screen for a package's downloaded APK, and returns whether that
 * screen could be started.
 */
package app.stats.image;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import packages.PackageRecord;

/**
 * Hands a downloaded update to the system installer.
 */
public final class LoadingDialogHelper {

    public static boolean installApk(Context context, PackageRecord record) {
        // Null means nothing has been downloaded for the package, so nothing is launched.
        File apk = ProviderFields.getApkFile(context, record);
        if (apk == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            // True means only that the installer screen opened, not that the install succeeded.
            return true;
        } catch (ActivityNotFoundException | SecurityException | android.os.FileUriExposedException e) {
            return false;
        }
    }
}
