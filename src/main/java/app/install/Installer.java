/*
 * Drives installation of a downloaded package. installWithProgress starts or waits for the package
 * download and registers a listener on the shared download manager; the listener forwards progress
 * to the install-progress handler and calls tryInstall when the matching task reports a named
 * event. tryInstall picks an install route from the config flag and the INSTALL_PACKAGES
 * permission, falling back to installIfReady or to a storage-permission request.
 * requestPermissionThenInstall leads back into installWithProgress, and the retried field keeps
 * that cycle from taking the direct-install shortcut more than once when nothing is downloadable.
 */
package app.install;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import app.common.InstallBlocker;
import app.common.Predicate;
import app.device2.PermissionChecks;
import app.dialog.InstallProgress;
import app.download3.DownloadManager;
import app.download3.EventListener;
import app.download3.PluginDownloader;
import app.download3.RecordStore;
import app.guide.UpdateDialogActivity;
import packages.PackageRecord;
import app.install.receiver.PackageStateReceiver;
import app.ipc.RemotePrefs;
import app.stats.image.ApkInstaller;
import app.stats.image.LoadingDialogHelper;
import app.stats.image.ProviderFields;
import app.task.TaskContinuation;
import app.toast2.ToastUtils;

import bolts.Task;

import java.io.File;
import java.util.concurrent.Callable;

import org.hercules.prm.PermissionCallback;
import org.hercules.prm.PermissionRequester;

public class Installer implements Predicate {

    public final PackageRecord packageInfo;
    public final boolean silent;
    /**
     * Set once the direct-install shortcut in installWithProgress has run; it also suppresses the
     * toast on later passes.
     */
    public boolean retried;
    /**
     * Compared with "manual" to pick the reset and download behaviour, and passed on to
     * startDownload.
     */
    public String installMode;

    public Installer(PackageRecord packageInfo, boolean silent, String installMode) {
        retried = false;
        this.packageInfo = packageInfo;
        this.silent = silent;
        this.installMode = installMode;
    }

    public final void installWithProgress(Context context, final PackageRecord pkg) {
        if (!retried) {
            ToastUtils.showWhenAllowed(context, pkg);
        }

        boolean isManual = "manual".equals(installMode);
        PluginDownloader downloader = PluginDownloader.getInstance(context);
        // The result decides both the one-time direct-install shortcut and whether a download is
        // started below.
        boolean canDownload = downloader.canDownload(
                pkg.packageName, pkg.version, isManual, true);

        if (isManual) {
            // manual installs reset the stored record
            RemotePrefs.putInt(context,
                    RecordStore.withSuffix(pkg.packageName), "", 0);
        }

        if (!canDownload && !retried) {
            // nothing to download; try installing directly, once
            retried = true;
            // tryInstall may route back through requestPermissionThenInstall into this method;
            // with retried now true, that second pass skips this shortcut and falls through to
            // listening for a stored task.
            tryInstall(context);
            return;
        }

        DownloadManager dm = PackageStateReceiver.getInstance()
                .getConfig().getDownloadManager();
        if (dm != null && canDownload) {
            downloader.startDownload(pkg.packageName, installMode);
        }

        final String taskKey = RecordStore.withSuffix(pkg.packageName);
        // Reads the download task id stored under the same suffixed key as the manual reset above;
        // the default -1 leaves the listener unregistered.
        final long taskId = RemotePrefs.getLong(context, taskKey, "", -1L);

        if (dm != null && taskId > -1) {
            // The listener stays registered until an event for taskId arrives; events for other
            // ids only drive the progress messages.
            dm.addReporter(new EventListener.NoOpEventListener() {
                @Override
                public void onNamedEvent(long id, String name) {
                    super.onNamedEvent(id, name);
                    if (PackageStateReceiver.getInstance().getConfig().isProgressEnabled()
                            && UpdateDialogActivity.getLastSource().equals("apk")) {
                        // Message 250 goes out on any named event, before the id check, when
                        // progress display is on and the last source was "apk".
                        InstallProgress.handler.sendEmptyMessage(250);
                    }
                    if (id == taskId) {
                        // Unregistering before installing means a repeated event for the same task
                        // cannot start a second install.
                        dm.removeReporter(this);
                        tryInstall(context);
                    }
                }

                @Override
                public void onTiming(long id, long elapsed, long total) {
                    if (PackageStateReceiver.getInstance().getConfig().isProgressEnabled()
                            && UpdateDialogActivity.getLastSource().equals("apk")) {
                        Bundle data = new Bundle();
                        // Float division gives the fraction done, for example elapsed 30 of total
                        // 120 gives 0.25, sent as num 25 in message 666; there is no id check
                        // here, so timings from any task reach the handler.
                        float pct = (float) elapsed / (float) total;
                        data.putInt("num", (int) (pct * 100.0f));
                        Message msg = new Message();
                        msg.what = 666;
                        msg.setData(data);
                        InstallProgress.handler.sendMessage(msg);
                    }
                }

                @Override
                public void onTaggedEvent(long id, String tag) {
                    super.onTaggedEvent(id, tag);
                    // A tagged event for this task ends listening without installing.
                    if (id == taskId) {
                        dm.removeReporter(this);
                    }
                }
            });
        }
    }

    /**
     * Returns true when the permission/download path was started or the permitted installer
     * reported success; the background route returns false at once.
     */
    public boolean tryInstall(final Context context) {
        InstallBlocker blocker = PackageStateReceiver.getInstance()
                .getConfig().getInstallBlocker();
        // The blocker is notified before any route is chosen, even when the install ends up
        // deferred.
        if (blocker != null) {
            blocker.onInstallStart();
        }

        final PackageRecord pkg = packageInfo;
        boolean canInstallApk = PackageStateReceiver.getInstance()
                .getConfig().canInstallApk(context);
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasInstallPermission =
                PermissionChecks.checkPermission(context, "android.permission.INSTALL_PACKAGES") == 0;
        boolean permitted = canInstallApk || hasInstallPermission;

        if (!permitted) {
            // Without either capability the package still goes to the regular installer through
            // installIfReady.
            return installIfReady(context, pkg);
        }

        // An APK that is not ready goes back through the permission request and download flow;
        // true here means that flow was started, not that installation finished.
        if (!ProviderFields.isApkReady(context, pkg)) {
            requestPermissionThenInstall(context, pkg);
            return true;
        }

        final File apkFile = ProviderFields.getApkFile(context, pkg);
        assert apkFile != null;

        // The INSTALL_PACKAGES route takes precedence when both capabilities hold.
        if (hasInstallPermission) {
            return ApkInstaller.installWithPermission(context, apkFile.getAbsolutePath(),
                    pkg.packageName, null);
        }

        if (canInstallApk) {
            // The file install runs off the caller's thread, and tryInstall returns false without
            // waiting for it.
            Task.callInBackground(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    ApkInstaller.installFile(apkFile.getAbsolutePath());
                    // Returning false after installFile makes the continuation below go on to the
                    // self-package check.
                    return false;
                }
            }).continueWithTask(new TaskContinuation<Boolean, Task<Void>>() {
                @Override
                public Task<Void> then(Task<Boolean> task) throws Exception {
                    if (task.getResult()) return null;
                    // Only when the package being installed is this app itself does it fall back
                    // to installIfReady.
                    if (context.getPackageName().equals(pkg.packageName)) {
                        installIfReady(context, pkg);
                    }
                    return null;
                }
            });
        }

        return false;
    }

    public final void requestPermissionThenInstall(Context context, final PackageRecord pkg) {
        // API 30 and above skip the WRITE_EXTERNAL_STORAGE request and re-enter
        // installWithProgress directly.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            installWithProgress(context, pkg);
        } else {
            PermissionRequester.with(context)
                    .permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    .callback(new PermissionCallback() {
                        // Denial ends the flow; nothing is retried.
                        @Override
                        public void onDenied(String[] perms) {}

                        @Override
                        public void onGranted(String[] perms) {
                            installWithProgress(context, pkg);
                        }
                    })
                    .request();
        }
    }

    /**
     * Installs through LoadingDialogHelper when the APK is ready and returns its result; otherwise
     * it starts the permission/download path and returns false.
     */
    public final boolean installIfReady(Context context, PackageRecord pkg) {
        if (ProviderFields.isApkReady(context, pkg)) {
            if ("apk".equals(UpdateDialogActivity.getLastSource())) {
                InstallProgress.handler.sendEmptyMessage(250);
            }
            return LoadingDialogHelper.installApk(context, pkg);
        }
        requestPermissionThenInstall(context, pkg);
        return false;
    }

    /**
     * Predicate entry point; the argument must be a Context, or the cast throws
     * ClassCastException.
     */
    @Override
    public boolean call(Object context) {
        return tryInstall((Context) context);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
