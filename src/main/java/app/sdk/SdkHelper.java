/*
 * Static gate over SdkState: init records the store's readiness and marks the SDK initialized, and
 * the other two calls throw until init has run.
 */
package app.sdk;

import android.content.Context;

import sdkcore.SdkRuntime;
import sdkcore.SdkState;

public class SdkHelper {

    public static boolean isReady() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return SdkState.ready;
        }
    }

    /**
     * The OUID setting is read with the application context.
     */
    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return SdkRuntime.tracker.store.readSetting(context.getApplicationContext(), "OUID");
        }
    }

    /**
     * Calling init again re-runs the readiness check and overwrites the flag.
     */
    public static void init(Context context) {
        boolean ready = SdkRuntime.tracker.store
                .checkReady(context.getApplicationContext());
        SdkState.ready = ready;
        SdkState.initialized = true;
    }
}
