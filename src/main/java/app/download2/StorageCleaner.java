package app.download2;

import android.content.Context;

import java.io.File;

/**
 * Removes the partial files of downloads that are gone when the engine stops.
 */
public class StorageCleaner {
    public final Context context;

    public StorageCleaner(Context context) {
        this.context = context;
    }

    public void clean() {
        File[] files = new File(IoUtils.getPrimaryStoragePath(context)).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".part")) {
                file.delete();
            }
        }
    }
}
