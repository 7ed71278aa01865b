/*
 * Turns login-strategy outcomes into Bundles and hands them to AppContext.dispatchEvent as
 * login_start, login_error or login_report, always with code 1. The sampled report goes out only
 * when SamplingGate puts this device in the sample.
 */
package app.analytics4;

import android.os.Bundle;

import app.device2.SamplingGate;
import app.identity.AppContext;

/**
 * Events of the login strategies: a login of a type started, failed (with its time), or a sampled
 * report of values.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public void logPlatformEvent(int loginType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", loginType);
        AppContext.dispatchEvent("login_start", 1, bundle);
    }

    public void logEvent(int loginType, int code, String message) {
        // A failure without a measured time is logged with elapsed 0.
        logEventWithValue(loginType, code, message, 0);
    }

    public void logEventWithValue(int loginType, int code, String message, long elapsedMs) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", loginType);
        bundle.putInt("code", code);
        bundle.putString("message", message);
        bundle.putLong("elapsed", elapsedMs);
        AppContext.dispatchEvent("login_error", 1, bundle);
    }

    public void reportSampled(Bundle values) {
        // When the gate says no, the values are dropped, not queued for later.
        if (SamplingGate.isInSample(AppContext.getContext(), 1)) {
            AppContext.dispatchEvent("login_report", 1, values);
        }
    }
}
