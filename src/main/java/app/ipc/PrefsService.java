/*
 * Serves typed reads and writes of SharedPreferences over binder, one private preferences file per
 * namespace name. Each call looks up its file through prefs, so no state is kept per namespace.
 * Writes are committed with apply: the in-memory value changes at once and the file is written
 * later. getCursorWindow packs a whole namespace into one blob, so a caller gets every entry in a
 * single call.
 */
package app.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The binder side of {@link KeyValueStore}: each namespace is a SharedPreferences file of the
 * process that hosts it, the same file the callers' local fallback reads.
 */
public class PrefsService extends KeyValueStore.Stub {

    /** True once this process hosts the store. */
    public static volatile boolean initialized;

    public final Context context;

    public PrefsService(Context context) {
        this.context = context;
        // Set by the constructor, so any thread reading the volatile flag sees that this process
        // now hosts the store.
        initialized = true;
    }

    public SharedPreferences prefs(String namespace) {
        // The framework caches one instance per file name, so repeated lookups here share the same
        // in-memory values.
        return context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String namespace, String key, long defaultValue) {
        return prefs(namespace).getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String namespace, String key, boolean defaultValue) {
        return prefs(namespace).getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String namespace, String key, int defaultValue) {
        return prefs(namespace).getInt(key, defaultValue);
    }

    @Override
    public String getString(String namespace, String key, String defaultValue) {
        return prefs(namespace).getString(key, defaultValue);
    }

    @Override
    public List<String> getStringList(String namespace, String key) {
        Set<String> values = prefs(namespace).getStringSet(key, null);
        // An empty set is reported as null, just like a missing key, so callers cannot tell the
        // two apart.
        return values == null || values.isEmpty() ? null : new ArrayList<>(values);
    }

    @Override
    public void putLong(String namespace, String key, long value) {
        prefs(namespace).edit().putLong(key, value).apply();
    }

    @Override
    public void putBoolean(String namespace, String key, boolean value) {
        prefs(namespace).edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String namespace, String key, int value) {
        prefs(namespace).edit().putInt(key, value).apply();
    }

    @Override
    public void putString(String namespace, String key, String value) {
        prefs(namespace).edit().putString(key, value).apply();
    }

    @Override
    public void putStringList(String namespace, String key, List<String> values) {
        // Stored as a set, so duplicates collapse and order is lost: [a, a, b] reads back as two
        // entries. A null list reaches the editor as null, which removes the key.
        prefs(namespace).edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    @Override
    public void remove(String namespace, String key) {
        prefs(namespace).edit().remove(key).apply();
    }

    @Override
    public void clearNamespace(String namespace) {
        prefs(namespace).edit().clear().apply();
    }

    @Override
    public void putBundle(String namespace, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(namespace).edit();
        // Only boolean, int, long and String values are copied, and any other type in the bundle
        // is skipped. All copied keys are committed together by the single apply below.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
    }

    @Override
    public CursorWindow getCursorWindow(String namespace) {
        Bundle bundle = new Bundle();
        // Takes a snapshot of every entry. String sets become string array lists, and any other
        // stored type, such as float, is left out.
        for (Map.Entry<String, ?> entry : prefs(namespace).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Set) {
                bundle.putStringArrayList(entry.getKey(), new ArrayList<>((Set<String>) value));
            }
        }
        Parcel parcel = Parcel.obtain();
        // The bundle is flattened to raw bytes, which marshall copies out before the parcel is
        // recycled.
        bundle.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // The window has one column and one row, with the blob at row 0, column 0. A reader
        // unmarshalls it into a Parcel and reads the Bundle back.
        CursorWindow window = new CursorWindow(namespace);
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(bytes, 0, 0);
        return window;
    }
}
