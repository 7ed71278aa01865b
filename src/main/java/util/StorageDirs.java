/*
 * Builds the absolute path of a named entry under the context's cache directory; the entry itself
 * is not created.
 */
package util;

import android.content.Context;

import java.io.File;

// Folders under the app's cache directory
public final class StorageDirs {
    public static final StorageDirs INSTANCE = new StorageDirs();

    public final String getCacheRoot(Context context, String name) {
        return new File(context.getCacheDir(), name).getAbsolutePath();
    }
}
