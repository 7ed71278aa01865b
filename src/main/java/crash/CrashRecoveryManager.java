/*
 * Posts delayed starts of CrashRecoveryService on the main looper and records the last recovery
 * time in private shared preferences. The Handler is bound to the main looper, so the posted
 * starts run on the main thread whichever thread schedules them.
 */
package crash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import config.RecoverySettings;
import org.crashrecovery.service.CrashRecoveryService;

/**
 * Keeps when the crash screen or service was last started, and wakes the recovery service later
 * to tidy the saved reports.
 */
public class CrashRecoveryManager {
    public final Context context;
    public final RecoverySettings config;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CrashRecoveryManager(Context context, RecoverySettings config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Each call queues another start. Nothing here cancels or merges the starts queued earlier.
     */
    public void scheduleTick(long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any failure to start the service is swallowed, including a start the platform
                // refuses while the app is in the background.
                try {
                    context.startService(new Intent(context, CrashRecoveryService.class));
                } catch (Throwable ignored) {
                }
            }
        }, delayMillis);
    }

    /**
     * apply writes the value asynchronously, so a process killed right after the call may lose it.
     */
    public void markRecoveryTime() {
        context.getSharedPreferences("crash_recovery", Context.MODE_PRIVATE).edit()
                .putLong("last_recovery", System.currentTimeMillis()).apply();
    }
}
