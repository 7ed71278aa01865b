// Stands in for the obfuscated logger of the root/hook detection library: it writes each finding
// to the debug log.
package jLilj;

import android.util.Log;

public class ObjectSink {
    private static final String TAG = "safety";

    public static void consume(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void consume(Throwable error) {
        Log.d(TAG, "check failed", error);
    }

    public static void consumeMatch(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void consumeTrace(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
