/*
 * Wraps two preference stores obtained through InMemoryPreferences.getInstanceDefault: a primary
 * one named by prefsName and a secondary one named by a fixed codec string. Typed getters read
 * with a caller default, and each save method takes a fresh editor, puts one value and calls
 * apply.
 */
package app.support;

import app.codec.StringCodec;
import app.identity.AppContext;
import app.prefs.InMemoryPreferences;

import android.content.SharedPreferences;

/**
 * SharedPreferences 操作类
 */
public class PrefsStore {

    /**
     * Computed once at class load from the process-name prefix, so processes with different names
     * use different primary store names.
     */
    public static final String prefsName = FilePrefixProvider.getFilePrefix() + StringCodec.Codec.transform(new byte[]{}, new byte[]{});

    public static boolean getPrimaryBoolean(String key, boolean defaultValue) {
        return primaryPrefs().getBoolean(key, defaultValue);
    }
    public static void savePrimaryBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = primaryEditor();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * The secondary store name carries no process-name prefix, unlike prefsName.
     */
    public static long getSecondaryLong(String key, long defaultValue) {
        return secondaryPrefs().getLong(key, defaultValue);
    }
    public static void saveSecondaryLong(String key, long value) {
        SharedPreferences.Editor edit = secondaryEditor();
        edit.putLong(key, value);
        edit.apply();
    }

    public static boolean getSecondaryBoolean(String key, boolean defaultValue) {
        return secondaryPrefs().getBoolean(key, defaultValue);
    }

    public static void saveSecondaryBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = secondaryEditor();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Each call looks the store up again by name; getInstanceDefault decides whether an instance
     * is reused.
     */
    public static SharedPreferences secondaryPrefs() {
        return InMemoryPreferences.getInstanceDefault(AppContext.SdkFacade.getContext(), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
    }

    public static SharedPreferences.Editor secondaryEditor() {
        return InMemoryPreferences.getInstanceDefault(AppContext.SdkFacade.getContext(), StringCodec.Codec.transform(new byte[]{}, new byte[]{})).edit();
    }

    public static int getPrimaryInt(String key, int defaultValue) {
        return primaryPrefs().getInt(key, defaultValue);
    }

    public static long getPrimaryLong(String key, long defaultValue) {
        return primaryPrefs().getLong(key, defaultValue);
    }
    public static void savePrimaryLong(String key, long value) {
        SharedPreferences.Editor edit = primaryEditor();
        edit.putLong(key, value);
        edit.apply();
    }

    public static SharedPreferences primaryPrefs() {
        return InMemoryPreferences.getInstanceDefault(AppContext.SdkFacade.getContext(), prefsName);
    }

    public static SharedPreferences.Editor primaryEditor() {
        return InMemoryPreferences.getInstanceDefault(AppContext.SdkFacade.getContext(), prefsName).edit();
    }


    public static void savePrimaryInt(String key, int value) {
        SharedPreferences.Editor edit = primaryEditor();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * Only puts the value; nothing here applies or commits the editor, so that stays with the
     * caller who owns it.
     */
    public static void putIntInEditor(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }
}
