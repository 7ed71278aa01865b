package app.util;

import android.content.Context;

import app.identity.AppContext;

import java.util.Arrays;

/**
 * Equality and hashing of possibly-null values, and the application context.
 */
public final class FileNameUtils {

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static Context getContext() {
        return AppContext.getContext();
    }
}
