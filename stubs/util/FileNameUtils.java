package util;

import android.util.Log;

/**
 * Stand-in for WorkManager's logger (an AAR library, renamed): tags and debug logs.
 */
public class FileNameUtils {
    private static final FileNameUtils INSTANCE = new FileNameUtils();

    public static String tag(String name) {
        return "WM-" + name;
    }

    public static FileNameUtils get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
