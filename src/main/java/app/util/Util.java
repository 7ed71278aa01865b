package app.util;

import android.os.Build;

/**
 * Platform level and nullness helpers.
 */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Returns the value as it is, for values known to be non-null.
     */
    public static <T> T castNonNull(T value) {
        return value;
    }
}
