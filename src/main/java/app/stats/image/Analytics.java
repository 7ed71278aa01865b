package app.stats.image;

import android.os.Bundle;

import app.analytics.EventLogger;

/**
 * Logs the events of update prompts, downloads and installs through the app's event logger.
 */
public final class Analytics {

    public static void logEvent(int id, Bundle bundle, boolean sample) {
        EventLogger.logEvent(id, bundle, sample);
    }

    /** Mode 1 logs the event sampled. */
    public static void logEventWithMode(int id, Bundle bundle, int mode) {
        EventLogger.logEvent(id, bundle, mode == 1);
    }

    public static void send(int id, Bundle bundle, boolean sample) {
        EventLogger.logEvent(id, bundle, sample);
    }

    public static void trackEvent(int id, Bundle bundle, boolean sample) {
        EventLogger.logEvent(id, bundle, sample);
    }
}
