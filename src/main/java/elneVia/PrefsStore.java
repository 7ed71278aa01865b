/*
 * Reads and writes small values in one private SharedPreferences file whose name, like every fixed
 * key here, comes from StringCodec. updateIfChanged keeps a current value and version and, when
 * the version changes, the previous pair as well; the other methods get or put single ints, longs,
 * strings, a counter, a flag and a timestamp. Writes use apply, which persists in the background,
 * except setFlag and the two timestamp savers, which use commit and block until written.
 */
package elneVia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import codec.StringCodec;

public final class PrefsStore {

    /**
     * Returns true when the value was written. Example: with nothing stored, the value and version
     * are saved and true is returned; with version 3 stored, a call with 4 saves the new pair and
     * also the old value with version 3, while a call with 3 writes nothing and returns false.
     */
    public static boolean updateIfChanged(Context context, String value, int version) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        String preferencesKey = StringCodec.transform(new byte[]{}, new byte[]{});
        String previousValue = preferences.getString(preferencesKey, null);
        boolean valueChanged = false;
        // An empty string counts as absent, the same as a missing key.
        if (TextUtils.isEmpty(previousValue)) {
            preferencesKey = StringCodec.transform(new byte[]{}, new byte[]{});
            editor.putString(preferencesKey, value);
            preferencesKey = StringCodec.transform(new byte[]{}, new byte[]{});
            editor.putInt(preferencesKey, version);
            valueChanged = true;
        } else {
            preferencesKey = StringCodec.transform(new byte[]{}, new byte[]{});
            // A missing version reads as -1, so any version other than -1 counts as changed.
            int previousVersion = preferences.getInt(preferencesKey, -1);
            if (version != previousVersion) {
                String oldValueKey = StringCodec.transform(new byte[]{}, new byte[]{});
                editor.putString(oldValueKey, value);
                oldValueKey = StringCodec.transform(new byte[]{}, new byte[]{});
                editor.putInt(oldValueKey, version);
                oldValueKey = StringCodec.transform(new byte[]{}, new byte[]{});
                editor.putString(oldValueKey, previousValue);
                oldValueKey = StringCodec.transform(new byte[]{}, new byte[]{});
                editor.putInt(oldValueKey, previousVersion);
                valueChanged = true;
            }
        }
        // Called on both branches; when nothing changed the editor carries no edits.
        editor.apply();
        return valueChanged;
    }

    /**
     * Does not read the preferences; the answer is true for every context.
     */
    public static boolean isEnabled(Context context) {
        return true;
    }

    @SuppressLint("ApplySharedPref")
    public static void setFlag(Context context, boolean enabled) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(StringCodec.transform(new byte[]{}, new byte[]{}), enabled);
        // commit writes synchronously; its success result is ignored.
        editor.commit();
    }

    /**
     * Keys for this and the following getters and putters come from the caller; a missing key
     * gives null or the supplied default.
     */
    public static String getString(Context context, String hashCode) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        return preferences.getString(hashCode, null);
    }

    public static void putInt(Context context, String hashCode, int count) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(hashCode, count);
        editor.apply();
    }

    public static int getInt(Context context, String hashCode, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        return preferences.getInt(hashCode, defaultValue);
    }

    public static long getLong(Context context, String hashCode, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        return preferences.getLong(hashCode, defaultValue);
    }

    public static void putLong(Context context, String hashCode, long value) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(hashCode, value);
        editor.apply();
    }

    public static int getCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        return preferences.getInt(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
    }

    public static void incrementCounter(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        // A missing counter reads as 0, so the first call stores 1.
        int count = preferences.getInt(StringCodec.transform(new byte[]{}, new byte[]{}), 0) + 1;
        preferences.edit().putInt(StringCodec.transform(new byte[]{}, new byte[]{}), count).apply();
    }

    public static long getTimestamp(Context context) {
        // Returns 0 when no timestamp was saved.
        return getLong(context, StringCodec.transform(new byte[]{}, new byte[]{}), 0L);
    }

    /**
     * saveTimestamp and saveTimestampNow both write the long with commit, so each call blocks
     * until the file is written.
     */
    public static void saveTimestamp(Context context, long timestamp) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        String key = StringCodec.transform(new byte[]{}, new byte[]{});
        editor.putLong(key, timestamp);
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveTimestampNow(Context context, long timestamp) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        String key = StringCodec.transform(new byte[]{}, new byte[]{});
        editor.putLong(key, timestamp);
        editor.commit();
    }

    public static void removeValue(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
        String key = StringCodec.transform(new byte[]{}, new byte[]{});
        // Removes a single fixed key; other stored values stay.
        preferences.edit().remove(key).apply();
    }
}
