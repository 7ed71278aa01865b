/*
 * Records a flag and writes one log line once a value from LazyValue becomes available, and waits
 * for that to happen. prepare runs on the worker thread that the base class start2 starts. It
 * checks whether the app is in the foreground, then polls LazyValue up to six times, one second
 * apart. The static lock and the sent flag make the record-and-log step happen at most once across
 * all instances. A change to the watched preference key calls start2 again.
 */
package app.connectivity2;

import app.appinfo.KeyValueCache;
import app.codec.StringCodec;
import app.device2.AppIdentity;
import app.device2.LazyValue;
import app.identity.SdkFacade;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class ConfigPrefsListener extends PrefsListener {
    public static final Object lock = new Object();

    public static volatile boolean sent;

    @Override
    public void prepare() {
        // Outside the foreground nothing waits: the flag is stored straight away unless it is
        // already present, and no log line is written.
        if (!SdkFacade.isInForeground()) {
            if (!isEnabled()) {
                KeyValueCache.saveLong(StringCodec.transform(new byte[]{}, new byte[]{}), 1L);
            }

            return;
        }

        // Because n starts at 6 and the loop uses post-decrement, the loop runs at most six times,
        // so the wait is at most about six seconds.
        int  n = 6;

        while (n-- > 0) {
            if (isEnabled()) return;

            if (TextUtils.isEmpty(LazyValue.getValue())) {
                try {
                    // An interrupt is ignored, and the loop moves on to its next attempt.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {

                }
                continue;
            } else {
                synchronized (lock) {
                    // Checking sent inside the lock stops two concurrent prepare calls from both
                    // saving the flag and logging.
                    if (sent) {
                        return;
                    }

                    KeyValueCache.saveLong(StringCodec.transform(new byte[]{}, new byte[]{}), 1L);

                    ModuleManager.getInstance().writeLog(StringCodec.transform(new byte[]{}, new byte[]{}));

                    sent = true;
                }
            }

            // This line is reached only after the once-only step, so a ready value ends the
            // polling.
            break;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key == null) return;

        if (key.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            start2();
        }
    }

    @Override
    public boolean isEnabled() {
        return KeyValueCache.containsKey(StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getPrefsName() {
        return AppIdentity.getPackageKey(SdkFacade.getContext());
    }
}
