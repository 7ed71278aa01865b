/*
 * Stores the monitors' small numbers in the private "monitor_state" preferences. The getters read
 * the raw map through getAll and convert any Number, so a key written as an int or as a long reads
 * back with either getter. A missing or non-number key reads as 0.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The monitors' small values: numbers by key, read back whatever width they were stored with.
 */
public final class PrefsStore {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("monitor_state", Context.MODE_PRIVATE);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * SharedPreferences.getInt throws ClassCastException on a value stored as a long, and reading
     * through getAll avoids that. A stored long is truncated here: 5000000000 reads as 705032704.
     */
    public static int getInt(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static long getLong(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /**
     * Reads and then writes the value back plus one. A missing key counts from 0, so the first
     * call stores 1.
     */
    public static void increment(Context context, String key) {
        putInt(context, key, getInt(context, key) + 1);
    }

    /** Stores the bundle's int and long values. */
    public static void putAll(Context context, Bundle values) {
        // All values go into one editor and are applied together. Only Integer and Long values are
        // stored, and other types in the bundle, such as a String, are skipped.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
        }
        editor.apply();
    }
}
