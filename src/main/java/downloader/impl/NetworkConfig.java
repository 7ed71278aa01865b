/*
 * Adapts DownloadRecordStore to the DownloadManager base class. enqueue turns its arguments into a
 * store request builder. The query methods look up one record by id through a cursor and read its
 * status or local path. One ProviderFields listener forwards store events to the base class's
 * notify methods through static dispatch helpers. The constructor registers that listener, and the
 * listenerRegistered flag in initListener keeps it to at most one registration per instance.
 * Status codes 2, 4, 8 and 16 stand for start, pause, finish and failed, and 16 is also returned
 * when no record is found.
 */
package downloader.impl;

import kotlin.Unit;

import app.download2.DownloadRecordStore;
import app.download2.ProviderFields;
import app.download.model.DownloadInfo;
import app.download3.DownloadManager;
import app.codec.StringCodec;
import app.identity.AppContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class NetworkConfig extends DownloadManager {
    public static final boolean visibleInUi;
    public static final String downloadKeyName;
    public static final Sentinel sentinel;
    /**
     * Guarded by the instance lock in initListener; set once and never cleared.
     */
    public boolean listenerRegistered;

    /**
     * Each callback forwards to the matching static dispatch helper. onWait, onProgress and
     * onFailed skip null info, and onRetry and onCancel do nothing.
     */
    public final ProviderFields downloadListener = new ProviderFields() {
        @Override
        public void onCreate(long id) {
            NetworkConfig.dispatchDownloadCreate(NetworkConfig.this, id);
        }

        @Override
        public void onStart(long id) {
            NetworkConfig.dispatchDownloadStart(NetworkConfig.this, id);
        }

        @Override
        public void onWait(DownloadInfo downloadInfo) {
            if (downloadInfo != null) {
                NetworkConfig.dispatchDownloadOnWait(NetworkConfig.this, downloadInfo.taskId, downloadInfo.status);
            }
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (downloadInfo != null) {
                NetworkConfig.dispatchProgressChanged(NetworkConfig.this, (int) downloadInfo.taskId, downloadInfo.currentByte, downloadInfo.totalBytes);
            }
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo) {
            NetworkConfig.dispatchDownloadSuccess(NetworkConfig.this, (int) downloadInfo.taskId, downloadInfo.fileName);
        }

        @Override
        public void onFailed(DownloadInfo downloadInfo) {
            if (downloadInfo != null) {
                NetworkConfig.dispatchDownloadFailed(NetworkConfig.this, (int) downloadInfo.taskId, downloadInfo.failMsg);
            }
        }

        @Override
        public void onPaused(DownloadInfo downloadInfo) {
            NetworkConfig.dispatchDownloadPaused(NetworkConfig.this, downloadInfo.taskId);
        }

        @Override
        public void onRetry(long taskId) {
        }

        @Override
        public void onCancel(DownloadInfo downloadInfo) {
        }
    };

    static {
        // Passed to setAllowMetered for every request built in enqueue.
        visibleInUi = false;
        downloadKeyName = StringCodec.transform(new byte[]{}, new byte[]{});
        sentinel = new Sentinel(null);
    }

    public NetworkConfig() {
        // Locks on the class object while initListener then locks on this instance, so
        // construction also takes the instance lock.
        synchronized (NetworkConfig.class) {
            Context context = AppContext.getContext();
            initListener(context);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public long enqueue(Context context, String url, String destinationFileName,
                        String description, String mimeType,
                        boolean callbackEnabled, boolean isUnsupportedLegacy) {
        DownloadRecordStore downloadRecordStore = DownloadRecordStore.getInstance(context);
        Uri parse = Uri.parse(url);
        DownloadRecordStore.RequestBuilder2 requestBuilder = new DownloadRecordStore.RequestBuilder2(parse);
        // A file left over at the destination is deleted first, so the new download starts without
        // an old file of the same name.
        File file = new File(getNeptuneDownloadDir(context), destinationFileName);
        if (file.exists()) {
            file.delete();
        }
        requestBuilder.setDestinationDir(getNeptuneDownloadDir(context), destinationFileName);
        requestBuilder.setAllowMetered(visibleInUi);
        // For example, callbackEnabled true gives visibility 2 and false gives 1;
        // isUnsupportedLegacy true gives priority 2, otherwise -1.
        requestBuilder.setVisibility(callbackEnabled ? 2 : 1);
        requestBuilder.setPriority(isUnsupportedLegacy ? 2 : -1);
        requestBuilder.setDescription(description);
        requestBuilder.setMimeType(mimeType);
        return downloadRecordStore.enqueue(requestBuilder);
    }

    public final void initListener(Context context) {
        synchronized (this) {
            if (!listenerRegistered) {
                listenerRegistered = true;
                DownloadRecordStore.getInstance(context).addPendingListener(downloadListener);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public boolean isDownloaded(Context context, long taskId) {
        // Negative ids count as no task and return false without touching the store.
        if (taskId < 0) {
            return false;
        }
        DownloadRecordStore.RecordQuery query = new DownloadRecordStore.RecordQuery();
        query.setIds(taskId);
        Cursor cursor = DownloadRecordStore.getInstance(context).query(query);
        boolean isDownloaded = false;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String statusColumnName = StringCodec.transform(new byte[]{}, new byte[]{});
                    int columnIndex = cursor.getColumnIndex(statusColumnName);
                    // 8 is the statusFinish code, so only a finished record counts as downloaded;
                    // a missing record gives false.
                    isDownloaded = cursor.getInt(columnIndex) == 8;
                }
            } finally {
                cursor.close();
            }
        }
        return isDownloaded;
    }

    @Override
    public boolean isDownloading(Context context, long taskId) {
        if (taskId < 0) {
            return false;
        }
        DownloadRecordStore.RecordQuery query = new DownloadRecordStore.RecordQuery();
        query.setIds(taskId);
        Cursor cursor = DownloadRecordStore.getInstance(context).query(query);
        boolean isDownloading = false;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String statusColumnName = StringCodec.transform(new byte[]{}, new byte[]{});
                    int columnIndex = cursor.getColumnIndex(statusColumnName);
                    // Uses the int overload, so paused (4) records also report as downloading.
                    isDownloading = isDownloading(cursor.getInt(columnIndex));
                }
            } finally {
                cursor.close();
            }
        }
        return isDownloading;
    }

    @Override
    public File queryDownloadLocalFile(Context context, long id) {
        DownloadRecordStore.RecordQuery query = new DownloadRecordStore.RecordQuery();
        query.setIds(id);
        Cursor cursor = DownloadRecordStore.getInstance(context).query(query);
        String localUriString = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String localUri = StringCodec.transform(new byte[]{}, new byte[]{});
                    int columnIndex = cursor.getColumnIndex(localUri);
                    String uriString = cursor.getString(columnIndex);
                    Uri mUri = Uri.parse(uriString);
                    localUriString = mUri.getPath();
                }
            } finally {
                cursor.close();
            }
        }
        return TextUtils.isEmpty(localUriString) ? null : new File(localUriString);
    }

    @Override
    public int queryDownloadStatus(Context context, long id) {
        DownloadRecordStore.RecordQuery query = new DownloadRecordStore.RecordQuery();
        query.setIds(id);
        Cursor cursor = DownloadRecordStore.getInstance(context).query(query);
        // Defaults to 16, the statusFailed code, so a missing record reads as failed.
        int status = 16;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String statusColumnName = StringCodec.transform(new byte[]{}, new byte[]{});
                    int columnIndex = cursor.getColumnIndex(statusColumnName);
                    status = cursor.getInt(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return status;
    }

    @Override
    public int statusStart() {
        return 2;
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public int statusFinish() {
        return 8;
    }

    @Override
    public int statusFailed() {
        return 16;
    }

    @Override
    public void cancel(Context context, long taskId) {
        DownloadRecordStore instance = DownloadRecordStore.getInstance(context);
        // Cancellation is done by unmarking the record in the store, with no local file handling
        // here.
        instance.unmarkRecords(taskId);
    }

    @Override
    public boolean isDownloading(int status) {
        // Codes 1, 2, 4, 32 and 64 count as in progress; 8 (finish), 16 (failed) and any other
        // value do not. For example, status 4 returns true even though statusPause reports it as
        // paused.
        if (status != 1 && status != 2 && status != 4 && status != 32 && status != 64)
            return false;
        return true;
    }

    @Override
    public long enqueue(Context context, String url, String destinationFileName, String description,
                        boolean callbackEnabled, boolean isUnsupportedLegacy) {
        // Supplies a fixed MIME type and delegates to the full overload, so file deletion and
        // request settings are the same on both paths.
        String mimeType = StringCodec.transform(new byte[]{}, new byte[]{});
        return enqueue(context, url, destinationFileName, description, mimeType, callbackEnabled, isUnsupportedLegacy);
    }

    /**
     * Static helpers let the anonymous listener reach the base class's notify methods on the given
     * manager; each one only forwards its arguments.
     */
    public static final void dispatchDownloadSuccess(NetworkConfig manager, long id, String fileName) {
        manager.notifyDownloadSuccess(id, fileName);
    }

    public static final void dispatchDownloadCreate(NetworkConfig manager, long id) {
        manager.notifyDownloadCreate(id);
    }

    public static final void dispatchProgressChanged(NetworkConfig manager, long id, long current, long total) {
        manager.notifyProgressChanged(id, current, total);
    }

    public static final void dispatchDownloadPaused(NetworkConfig manager, long id) {
        manager.notifyDownloadPaused(id);
    }

    public static final void dispatchDownloadStart(NetworkConfig manager, long id) {
        manager.notifyDownloadStart(id);
    }

    public static final void dispatchDownloadFailed(NetworkConfig manager, long id, String message) {
        manager.notifyDownloadFailed(id, message);
    }

    public static final void dispatchDownloadOnWait(NetworkConfig manager, long id, int status) {
        manager.notifyDownloadOnWait(id, status);
    }

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one and is what the
     * static initializer uses.
     */
    public static final class Sentinel {
        public Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }
}
