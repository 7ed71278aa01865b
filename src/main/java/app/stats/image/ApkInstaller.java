/*
 * Two ways to install an APK. installWithPermission streams the file into a PackageInstaller
 * session and commits it, and the outcome is reported later through a status intent. installFile
 * runs the pm install command and waits for its exit code. Each method reports failure by
 * returning false and throws nothing.
 */
package app.stats.image;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs an update without asking: through a package installer session when the app may
 * install packages, or through the package manager's shell command.
 */
public final class ApkInstaller {

    public static boolean installWithPermission(Context context, String apkPath, String packageName, PendingIntent callback) {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // MODE_FULL_INSTALL replaces the whole package with the streamed APK.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(packageName);
        try {
            int sessionId = installer.createSession(params);
            // The resources close in reverse order (out, then in, then the session) whether the
            // copy succeeds or throws.
            try (PackageInstaller.Session session = installer.openSession(sessionId);
                 InputStream in = new FileInputStream(apkPath);
                 OutputStream out = session.openWrite("update.apk", 0, -1)) {
                byte[] buffer = new byte[65536];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // fsync makes sure the written bytes reach storage. The stream must then be closed
                // before commit, because PackageInstaller refuses to commit a session whose write
                // streams are still open; the later automatic close does nothing more.
                session.fsync(out);
                out.close();
                // If no callback is given, a broadcast limited to this app is used, with the
                // action set to the package name plus .INSTALL_STATUS. Using sessionId as the
                // request code gives each session its own PendingIntent.
                PendingIntent status = callback != null ? callback : PendingIntent.getBroadcast(context, sessionId,
                        new Intent(context.getPackageName() + ".INSTALL_STATUS").setPackage(context.getPackageName()),
                        PendingIntent.FLAG_IMMUTABLE);
                session.commit(status.getIntentSender());
            }
            // True only means the commit was sent; whether the install worked arrives
            // asynchronously through the status intent.
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static boolean installFile(String apkPath) {
        try {
            // The -r option reinstalls over an existing package. waitFor blocks the calling thread
            // until pm exits, and exit code 0 counts as success.
            Process process = Runtime.getRuntime().exec(new String[]{"pm", "install", "-r", apkPath});
            return process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }
}
