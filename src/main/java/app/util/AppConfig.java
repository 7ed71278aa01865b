/*
 * Wraps one private SharedPreferences file, opened by name through the application context, with
 * int and boolean getters and setters.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.identity.AppContext;

/**
 * A named preferences file of the application.
 */
public final class AppConfig {

    public final SharedPreferences prefs;

    public AppConfig(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static AppConfig of(String name) {
        return new AppConfig(AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // Each put opens its own editor and uses apply. The value can be read back from memory at
        // once, while the disk write happens in the background.
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
