/*
 * Thin wrappers over private SharedPreferences. Each accessor opens the named file through
 * getPrefs. The three static fields hold file and key names that callers such as AppUtils read,
 * and they stay null until assigned.
 */
package app.json;

import android.content.Context;
import android.content.SharedPreferences;

import app.codec.StringCodec;

public class PrefsHelper {

    public static String prefsFile;

    public static String prefsDefaultKey;

    public static String prefsKey;

    public static SharedPreferences.Editor getEditor(Context context, String file) {
        return getPrefs(context, file).edit();
    }

    public static SharedPreferences getPrefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String readString(String file, Context context, String key, String defaultValue) {
        return getPrefs(context, file).getString(key, defaultValue);
    }

    public static void writeString(String file, Context context, String key, String value) {
        // apply commits to memory immediately and writes to disk asynchronously, without reporting
        // failure.
        getEditor(context, file).putString(key, value).apply();
    }

    public static int readInt(String file, Context context, String key, int defaultValue) {
        return getPrefs(context, file).getInt(key, defaultValue);
    }
}
