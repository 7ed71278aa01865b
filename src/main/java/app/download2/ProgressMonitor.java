package app.download2;

/**
 * Hears the writes of downloads: before each chunk, and when a write failed and is tried again.
 */
public interface ProgressMonitor {
    void beginWrite(long downloadId, String path, int bytes);

    void endWrite(long downloadId, String path, int bytes);
}
