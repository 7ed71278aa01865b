/*
 * DownloadRecordStore calls these: onCreate from enqueue, onCancel also from its notifier, and the
 * status callbacks from dispatch.
 */
package app.download2;

import app.download.model.DownloadInfo;

/**
 * Hears each step of the downloads the store enqueued.
 */
public interface ProviderFields {
    void onCreate(long id);

    void onStart(long id);

    void onWait(DownloadInfo downloadInfo);

    void onProgress(DownloadInfo downloadInfo);

    void onSuccess(DownloadInfo downloadInfo);

    void onFailed(DownloadInfo downloadInfo);

    void onPaused(DownloadInfo downloadInfo);

    void onRetry(long taskId);

    void onCancel(DownloadInfo downloadInfo);
}
