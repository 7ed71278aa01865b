/*
 * Writes one string into the private "push_prefs" preferences, using the context SdkFacade
 * provides; apply() saves it asynchronously.
 */
package prefs;

import android.content.Context;

import app.identity.SdkFacade;

/**
 * The push module's stored values.
 */
public final class PrefsStore {

    public static void putString(String key, String value) {
        SdkFacade.getContext().getSharedPreferences("push_prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
