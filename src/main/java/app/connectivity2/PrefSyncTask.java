/*
 * Tracks a shared preferences file whose name is built from the package name. Before syncing, it
 * waits for a device id and records a one-time flag. prepare polls up to six times, one second
 * apart, and stops early if the flag key already exists. Once LazyValue yields an id, prepare
 * saves the flag and writes a log entry under a static lock. A change to one particular key calls
 * start2.
 */
package app.connectivity2;

import app.appinfo.KeyValueCache;

import app.codec.StringCodec;

import app.device2.LazyValue;

import app.identity.AppContext;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefSyncTask extends PrefsListener {

    public static final Object lock = new Object();
    /**
     * Read and written only inside lock, so the save and the log entry happen at most once per
     * process, across all instances.
     */
    public static volatile boolean synced = false;

    @Override
    public String getPrefsName() {
        return AppContext.getContext().getPackageName() + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isEnabled() {
        return KeyValueCache.containsKey(StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepare() {
        // Wait up to six seconds for the device id before syncing
        int repeat = 6;
        // Waits about six seconds at most. If no id appears, it returns without saving anything.
        while (repeat > 0) {
            repeat--;
            if (isEnabled()) {
                return;
            }
            String id = LazyValue.getValue();
            if (TextUtils.isEmpty(id)) {
                try {
                    // An interrupt is swallowed and polling continues, so the wait is not cut
                    // short.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                }
            } else {
                synchronized (lock) {
                    if (!synced) {
                        KeyValueCache.saveLong(StringCodec.transform(new byte[]{}, new byte[]{}), 1L);
                        ModuleManager.getInstance().writeLog(StringCodec.transform(new byte[]{}, new byte[]{}));
                        synced = true;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Null keys, which some removal notifications send, are ignored.
        if (key != null && key.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            start2();
        }
    }
}
