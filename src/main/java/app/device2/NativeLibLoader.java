package app.device2;

import android.content.Context;
import android.util.Log;

/**
 * Loads a native library of the app by its short name; a library that the device lacks is logged
 * and skipped, so that the caller's later steps decide what follows.
 */
public final class NativeLibLoader {

    /** Told of native library loads (set through Analytics.setPluginHandler). */
    public interface LoadListener {
    }

    public static void loadNativeLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            Log.w("NativeLibLoader", "no native library " + name, e);
        }
    }
}
