package app.common;

import android.os.Build;

/**
 * Platform level of the device.
 */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
