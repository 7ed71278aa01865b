/*
 * Reads and writes strings in the app_prefs_store preferences file through InMemoryPreferences.
 */
package app.prefs;

import android.content.Context;

import app.identity.AppContext;

/**
 * String values kept in the application's own preferences file.
 */
public final class PrefsStore {

    public static final String PREFS_NAME = "app_prefs_store";

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, never as null.
        return InMemoryPreferences.getInstanceDefault(context, PREFS_NAME).getString(key, "");
    }

    public static void putString(String key, String value) {
        // Uses the application context from AppContext, so callers pass none; apply updates memory
        // at once and writes the file in the background.
        InMemoryPreferences.getInstanceDefault(AppContext.getContext(), PREFS_NAME).edit().putString(key, value).apply();
    }
}
