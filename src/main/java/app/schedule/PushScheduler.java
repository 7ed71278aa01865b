/*
 * schedule registers the JPush binder's screen receiver. Each of the three bind callbacks passes a
 * result code to report: 0 on success, the given code on failure, and -1 on error.
 */
package app.schedule;

import android.os.Bundle;

import app.push.JPushTokenBinder;
import app.push.PushConfig;

/**
 * Starts the JPush token binding and reports the outcome of each token bind (source 1 JPush,
 * 2 FCM) through the push event logger.
 */
public final class PushScheduler {

    public static void schedule() {
        JPushTokenBinder.getInstance().registerScreenReceiver();
    }

    public static void onBindSuccess(int source, String token) {
        report(source, "push_bind_success", 0, null);
    }

    public static void onBindFailure(int source, int resultCode) {
        report(source, "push_bind_fail", resultCode, null);
    }

    public static void onBindError(int source, Exception e) {
        // A null exception reports code -1 with no error_s entry.
        report(source, "push_bind_error", -1, e == null ? null : e.toString());
    }

    /**
     * Every value goes in as a string, source and code included; for example, source 2 with code 7
     * gives type_s "2" and result_code_s "7". error_s is added only when there is error text, and
     * the bundle then goes to the push event logger.
     */
    static void report(int source, String action, int code, String error) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "_push");
        bundle.putString("action_s", action);
        bundle.putString("type_s", String.valueOf(source));
        bundle.putString("result_code_s", String.valueOf(code));
        if (error != null) {
            bundle.putString("error_s", error);
        }
        PushConfig.getEventLogger().onResult(67244405, bundle);
    }
}
