/*
 * Typed get and put helpers over one preferences store named by prefsName. Each call fetches that
 * store through InMemoryPreferences.getInstanceDefault with the given context. Most writes commit;
 * putString2 uses apply instead. putBundle copies a Bundle's supported values in a single edit.
 */
package app.analytics3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.device2.NibbleCodec;
import app.prefs.InMemoryPreferences;

import java.util.Iterator;
import java.util.Set;

public final class CloudPrefs {
    public static final CloudPrefs INSTANCE = new CloudPrefs();
    public static final String prefsName = NibbleCodec.decodeToString(
            new byte[]{});

    @SuppressLint({"ApplySharedPref"})
    public static void putLong2(Context context, String key, long value) {
        SharedPreferences.Editor editor = InMemoryPreferences.getInstanceDefault(context, prefsName).edit();
        // Under the SharedPreferences contract, commit writes before it returns, so a read right
        // after sees the value.
        editor.putLong(key, value).commit();
    }

    public static boolean getBoolean3(Context context, String key) {
        SharedPreferences prefs = InMemoryPreferences.getInstanceDefault(context, prefsName);
        // A missing key reads as false, the same as a stored false.
        return prefs.getBoolean(key, false);
    }

    @SuppressLint({"ApplySharedPref"})
    public static void putBoolean2(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = InMemoryPreferences.getInstanceDefault(context, prefsName).edit();
        editor.putBoolean(key, value).commit();
    }

    public static int getInt3(Context context, String key) {
        SharedPreferences prefs = InMemoryPreferences.getInstanceDefault(context, prefsName);
        // A missing key reads as 0.
        return prefs.getInt(key, 0);
    }


    @SuppressLint({"ApplySharedPref"})
    public static void putBundle(Context context, Bundle bundle) {
        SharedPreferences.Editor editor = InMemoryPreferences.getInstanceDefault(context, prefsName).edit();
        Set<String> keys = bundle.keySet();
        Iterator<String> keyIterator = keys.iterator();

        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Object value = bundle.get(key);
            // Only Integer, Long, String and Boolean values are copied; a null, Float, Double or
            // any other type is skipped, and that key keeps whatever the store held before.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }

        // A single commit covers the whole bundle, so every copied key is written in the same
        // call.
        editor.commit();
    }

    public static String getString4(Context context, String key, String defaultValue) {
        SharedPreferences prefs = InMemoryPreferences.getInstanceDefault(context, prefsName);
        return prefs.getString(key, defaultValue);
    }

    public static void putString2(Context context, String key, String value) {
        SharedPreferences.Editor editor = InMemoryPreferences.getInstanceDefault(context, prefsName).edit();
        // Unlike the other writers this one uses apply, which under the SharedPreferences contract
        // returns before the write is persisted.
        editor.putString(key, value).apply();
    }

    public static long getLong3(Context context, String key, long defaultValue) {
        SharedPreferences prefs = InMemoryPreferences.getInstanceDefault(context, prefsName);
        return prefs.getLong(key, defaultValue);
    }

    @SuppressLint({"ApplySharedPref"})
    public static void putInt2(Context context, String key, int value) {
        SharedPreferences.Editor editor = InMemoryPreferences.getInstanceDefault(context, prefsName).edit();
        editor.putInt(key, value).commit();
    }

}
