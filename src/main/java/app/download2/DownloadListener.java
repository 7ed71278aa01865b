package app.download2;

/**
 * Hears downloads that stop because their row went away.
 */
public interface DownloadListener {
    void onTaskStopped(long id);
}
