/*
 * Counts the resumed activities and passes activity start and stop events on to registered
 * listeners. All the static state is used under the class lock. The registered flag means only the
 * first register call installs a tracker, so repeated calls add no second callback. Listeners are
 * copied under the lock and called outside it, so a listener may add or remove listeners without a
 * ConcurrentModificationException.
 */
package app.install.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: whether one is resumed now, and who waits for the next start.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface ActivityListener {
        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }

    /**
     * Shared across the process; the methods here touch it only under the ActivityTracker class
     * lock.
     */
    public static final List<ActivityListener> listeners = new ArrayList<>();
    /**
     * Resumes minus pauses: if A resumes and then B resumes before A pauses, the count is 2, and
     * it drops to 1 after A's pause.
     */
    public static int resumedCount;
    public static boolean registered;

    public static synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public static synchronized boolean hasResumedActivity() {
        return resumedCount > 0;
    }

    public static synchronized void addListener(ActivityListener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeListener(ActivityListener listener) {
        listeners.remove(listener);
    }

    public static synchronized List<ActivityListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityListener listener : copyListeners()) {
            listener.onStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener listener : copyListeners()) {
            listener.onStopped(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (ActivityTracker.class) {
            resumedCount++;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (ActivityTracker.class) {
            // Clamped at zero, so a pause without a counted resume (for example from an activity
            // resumed before register ran) cannot make the count negative.
            resumedCount = Math.max(0, resumedCount - 1);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
