package platform;

import android.os.Build;

/**
 * The part of the platform name that follows the OS name: the Android API level.
 */
public final class PlatformInfo {
    public static String getSuffix() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
