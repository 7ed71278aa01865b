/*
 * Static, stateless helpers; DownloadStore and StorageCleaner both take their default folder from
 * here.
 */
package app.download2;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Stream closing and the folder downloads go to when they name none.
 */
public final class IoUtils {

    /**
     * Ignores null and swallows a failing close, so it can run in finally blocks without throwing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Falls back to internal files when external storage is unavailable; the downloads subfolder
     * is named here but not created.
     */
    public static String getPrimaryStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "downloads").getAbsolutePath();
    }
}
