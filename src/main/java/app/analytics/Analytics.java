/*
 * Sends the config sync's events as key and text pairs through app.analytics.EventLogger.Entry:
 * names alone, status values joined with spaces, and per-key elapsed times. EventTracker is one
 * shared instance whose start-time map is concurrent, so marks and reports from different threads
 * don't clash.
 */
package app.analytics;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The config sync's events: simple steps and status through {@link app.analytics.EventLogger}, and per-key timing. */
public final class Analytics {

    public static final class EventLogger {

        public static void sendSimpleEvent(String name) {
            // Empty text marks a step that has no details.
            app.analytics.EventLogger.Entry.logPair(name, "");
        }

        public static void sendStatusEvent(int status, String key, String product, String timezone,
                                           long elapsedMs, String note) {
            app.analytics.EventLogger.Entry.logPair(key, status + " " + product + " " + timezone + " " + elapsedMs + " " + note);
        }
    }

    /** Times each key's sync from its start to its report, and keeps the last device token. */
    public static final class EventTracker {
        public static final EventTracker INSTANCE = new EventTracker();

        public final Map<String, Long> startTimes = new ConcurrentHashMap<>();
        public volatile String deviceToken;

        public static EventTracker getInstance() {
            return INSTANCE;
        }

        public void markStart(String key) {
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes; a
            // second mark for the same key replaces the first.
            startTimes.put(key, SystemClock.elapsedRealtime());
        }

        public void recordDeviceToken(String key, String token) {
            // The key is not used; only the latest token is kept.
            deviceToken = token;
        }

        public void reportEvent(String key, boolean success) {
            // remove lets each mark be reported once; a report with no mark logs -1, e.g. "failed
            // -1".
            Long start = startTimes.remove(key);
            long elapsed = start == null ? -1L : SystemClock.elapsedRealtime() - start;
            app.analytics.EventLogger.Entry.logPair(key, (success ? "ok " : "failed ") + elapsed);
        }
    }
}
