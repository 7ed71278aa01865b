/*
 * Keeps one process-wide Tracker in a static field: setTracker stores it and ignores the Context,
 * and getTracker returns null until it is set.
 */
package app.login;

import android.content.Context;

public class TrackerHolder {
    public static Tracker tracker;

    public static void setTracker(Context context, Tracker tracker) {
        TrackerHolder.tracker = tracker;
    }

    public interface Tracker {
        void track(int eventType);
    }

    public static Tracker getTracker() {
        return tracker;
    }
}
