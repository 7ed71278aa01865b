// Stand-in for the payment security SDK's storage helper (renamed): whether external storage can be written.
package storage;

import android.os.Environment;

public final class StorageHelper {
    public static boolean isWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
