/*
 * Stores and reads single string settings in one private SharedPreferences file, named by
 * StringCodec and reached through the application context.
 */
package app.download2;

import android.content.Context;
import android.content.SharedPreferences;

import app.codec.StringCodec;

public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), 0);
    }

    public static void putSetting(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // apply() saves in the background without waiting, so a failed write is not reported here.
        editor.apply();
    }

    public static String getSetting(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }
}
