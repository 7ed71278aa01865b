/*
 * Serves as the base for download backends. Subclasses supply the actual enqueueing, cancelling,
 * querying and status codes, while this class owns the shared listener list, the download
 * directory choice and the cleanup of old files. Each notify method takes a snapshot of the
 * listeners and calls one callback on each of them. The success notification first looks up the
 * task name whose stored download id matches, and sends a package-scoped broadcast named after it.
 * Listeners must be added with addReporter before events are raised to receive them.
 */
package app.download3;

import app.device2.FileUtils;
import app.device2.PermissionChecks;
import app.codec.StringCodec;
import app.install.receiver.PackageStateReceiver;
import app.ipc.RemotePrefs;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class DownloadManager {

    /**
     * Appends a fixed suffix to the file name, so each file gets its own action string and a
     * receiver can filter for one specific download.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS(String fileName) {
        return fileName + StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    }

    public abstract void cancel(Context context, long downloadId);

    public abstract long enqueue(Context context, String url, String fileName, String title, String description, boolean showNotification, boolean onlyWifi);

    public abstract long enqueue(Context context, String url, String fileName, String title, boolean showNotification, boolean onlyWifi);

    public abstract boolean isDownloaded(Context context, long downloadId);

    public abstract boolean isDownloading(int status);

    public abstract boolean isDownloading(Context context, long downloadId);

    public abstract File queryDownloadLocalFile(Context context, long downloadId);

    public abstract int queryDownloadStatus(Context context, long downloadId);

    public abstract int statusFailed();

    public abstract int statusFinish();

    public abstract int statusPause();

    public abstract int statusStart();

    /**
     * Guarded by this object's monitor. Every read and write goes through a synchronized method.
     */
    private List<EventListener> reporters = new ArrayList<>();

    /**
     * 返回刷新消息接收者的副本
     */
    private synchronized Collection<EventListener> copyReporters() {
        // Dispatch runs over this copy rather than the live list. A listener can then add or
        // remove reporters from inside a callback without a ConcurrentModificationException, and
        // the callbacks run without holding the lock.
        return new ArrayList<>(reporters);
    }

    public synchronized boolean addReporter(EventListener reporter) {
        // Null is rejected so dispatch never calls into null. Duplicates are accepted, and a
        // listener added twice receives each event twice.
        if (reporter == null) {
            return false;
        }
        return reporters.add(reporter);
    }

    public synchronized boolean removeReporter(EventListener reporter) {
        // Removes only the first matching entry, so a listener that was added twice stays
        // registered once.
        return reporters.remove(reporter);
    }

    public boolean clearUnUsedFiles(Context context) {
        File defaultDir = new File(getNeptuneDownloadDir(context));
        // Returns false when the directory is absent. The same happens when listFiles yields null,
        // so false means nothing was scanned.
        if (!defaultDir.isDirectory() || !defaultDir.exists()) {
            return false;
        }
        File[] files = defaultDir.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file != null) {
                int index = file.getName().lastIndexOf('.');
                // A name with no dot is always a deletion candidate. Otherwise the extension,
                // taken from the last dot with the dot included and lowercased (for example
                // "a.TMP" gives ".tmp"), must differ from the fixed extension to be considered.
                if (index <= -1 || !file.getName().substring(index).toLowerCase().equals(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
                    // The cutoff is 15 days, which is 1,296,000,000 ms since the last
                    // modification. Newer files are kept.
                    if (System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(15)) {
                        try {
                            // A failed delete is ignored, and the method still returns true once
                            // the scan finishes.
                            FileUtils.forceDelete(file);
                        } catch (IOException ignored) {

                        }
                    }
                }
            }
        }
        return true;
    }

    public String getNeptuneDownloadDir(Context context) {
        File file;
        // From API 30 the app-specific external Downloads directory is used, and no permission
        // check is made.
        if (Build.VERSION.SDK_INT >= 30) {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else if (PermissionChecks.checkPermission(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{})) == 0) {
            // Below API 30, when the permission check returns 0, files go to a subfolder named
            // after this package in the public Downloads directory.
            File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            file = new File(baseDir, context.getPackageName());
        } else {
            // Otherwise the method falls back to a subfolder of the app's internal cache
            // directory.
            file = new File(context.getCacheDir(), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        }
        return file.getAbsolutePath();
    }

    /**
     * 查找记录的下载id与给定id相同的文件名
     */
    private synchronized String findFileNameById(Context context, long downloadId) {
        // Reads the list of recorded task names. Each name keys its own record, which holds the
        // download id it was enqueued with.
        List<String> tasks = RemotePrefs.getStringList(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        if (tasks != null) {
            for (String task : tasks) {
                // The default of -1 means a record with no stored id never matches a real id. The
                // first matching task name is returned, and null is returned when the list is
                // missing or nothing matches.
                if (RemotePrefs.getLong6(context, RecordStore.withSuffix(task), StringCodec.Codec.transform(new byte[]{}, new byte[]{}), -1L) == downloadId) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 推入下载状态消息
     * <p>
     * 推入给不同的消息接收者。
     */
    public final void notifyStartDownloadPrepared(long downloadId, String path) {
        // Each notify method passes its event to a differently named listener callback. This one
        // forwards to onMessage, and the mapping must be kept when callbacks are added or renamed.
        for (EventListener reporter : copyReporters()) {
            reporter.onMessage(downloadId, path);
        }
    }

    public final void notifyDownloadCreate(long downloadId) {
        for (EventListener reporter : copyReporters()) {
            reporter.onFlush(downloadId);
        }
    }

    public final void notifyDownloadStart(long downloadId) {
        for (EventListener reporter : copyReporters()) {
            reporter.onSessionEnd(downloadId);
        }
    }

    public final void notifyDownloadOnWait(long downloadId, int reason) {
        for (EventListener reporter : copyReporters()) {
            reporter.onCount(downloadId, reason);
        }
    }

    public final void notifyProgressChanged(long downloadId, long downloadedSoFar, long totalSizeBytes) {
        for (EventListener reporter : copyReporters()) {
            reporter.onTiming(downloadId, downloadedSoFar, totalSizeBytes);
        }
    }

    public final void notifyDownloadSuccess(long downloadId, String path) {
        // The context comes from the PackageStateReceiver singleton rather than from the caller,
        // so that singleton must already hold a context before any success is reported.
        Context context = PackageStateReceiver.getInstance().getContext();
        String fileName = findFileNameById(context, downloadId);
        // The broadcast is skipped when no stored task matches the id, but listeners below are
        // still notified.
        if (!TextUtils.isEmpty(fileName)) {
            Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS(fileName));
            intent.putExtra(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), fileName);
            // Setting the package limits delivery of the broadcast to receivers inside this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }

        // Listeners are told only after the broadcast has been sent.
        for (EventListener reporter : copyReporters()) {
            reporter.onNamedEvent(downloadId, path);
        }
    }

    public final void notifyDownloadFailed(long downloadId, String reason) {
        for (EventListener reporter : copyReporters()) {
            reporter.onTaggedEvent(downloadId, reason);
        }
    }

    public final void notifyDownloadPaused(long downloadId) {
        for (EventListener reporter : copyReporters()) {
            reporter.onSessionStart(downloadId);
        }
    }
}
