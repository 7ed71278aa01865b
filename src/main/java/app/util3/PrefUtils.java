/*
 * Reads and writes long and int values in the "nox_pref" shared preferences file, which is opened
 * in private mode (0) on each call.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    public static SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("nox_pref", 0);
        return sharedPreferences;
    }

    public static void putLong(Context with, String key, long value) {
        SharedPreferences.Editor edit = getPrefs(with).edit();
        edit.putLong(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getLong already sees the new value.
        edit.apply();
    }

    public static long getLong(Context with, String key, long defaultValue) {
        // Returns defaultValue when the key is absent; a key stored with another type throws
        // ClassCastException.
        return getPrefs(with).getLong(key, defaultValue);
    }

    public static void putInt(Context with, String key, int value) {
        SharedPreferences.Editor edit = getPrefs(with).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static int getInt(Context with, String key, int defaultValue) {
        return getPrefs(with).getInt(key, defaultValue);
    }
}
