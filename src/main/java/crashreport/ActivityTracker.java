/*
 * Tracks which activity owned each window token so a crash can be tied back to an activity. Each
 * destroyed activity has its window token string mapped to its simple class name in a bounded map.
 * When a crash's throwable class name matches a codec-decoded marker, the token is cut out of the
 * exception message and looked up in that map. The activity name found is then logged and written
 * into the crash report. Entries exist only for activities destroyed after the constructor
 * registers the callbacks.
 */
package crashreport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Acts both as a crash plugin and as a lifecycle listener, and the map is the only state shared
 * between the two roles.
 */
public class ActivityTracker extends CrashPlugin
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by window token string with the activity simple name as the value, holding at most 50
     * entries in access order.
     */
    public Map<String, String> activityNames = createBoundedMap(50);

    public ActivityTracker(Application application) {
        // Registers before any activity is destroyed, so activities torn down before this
        // constructor runs are never recorded.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onCrash(CrashReport crashReport, Thread paramThread,
                        Throwable paramThrowable) {
        // Only throwables whose simple class name contains the decoded marker are handled; others
        // leave the report unchanged.
        if (paramThrowable.getClass().getSimpleName()
                .contains(StringCodec.transform(new byte[]{},
                        new byte[]{}))) {
            String message = paramThrowable.getMessage();
            // The start index points just past the first marker, found by adding the marker length
            // to its position, so the token excludes the marker itself.
            int startIndex = message.indexOf(
                    StringCodec.transform(new byte[]{},
                            new byte[]{})) +
                    StringCodec.transform(new byte[]{},
                            new byte[]{}).length();
            int endIndex = message.indexOf(
                    StringCodec.transform(new byte[]{},
                            new byte[]{}));
            // Drops messages where the end marker is missing or comes before the start position,
            // which would otherwise make substring throw.
            if (startIndex >= 0 && endIndex >= 0 && endIndex >= startIndex) {
                String token = message.substring(startIndex, endIndex);
                // Yields null for a token never recorded, and in access-order mode a hit also
                // marks the entry as recently used.
                String activityName = activityNames.get(token);
                Log.e(StringCodec.transform(
                        new byte[]{},
                        new byte[]{}),
                        StringCodec.transform(
                                new byte[]{},
                                new byte[]{}) + activityName);
                crashReport.getWriter().put(
                        StringCodec.transform(new byte[]{},
                                new byte[]{}),
                        activityName);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity paramActivity,
                                  Bundle paramBundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // The token's string form is the key that the crash path later extracts from the
            // exception message.
            String uniqueTag = activity.getWindow().getAttributes().token
                    .toString();
            String activityName = activity.getClass().getSimpleName();
            // Put adds a new entry, or refreshes an existing one, and may evict the least recently
            // accessed entry once more than 50 are held.
            activityNames.put(uniqueTag, activityName);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(Activity paramActivity) {
    }

    @Override
    public void onActivityResumed(Activity paramActivity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity paramActivity,
                                            Bundle paramBundle) {
    }

    @Override
    public void onActivityStarted(Activity paramActivity) {
    }

    @Override
    public void onActivityStopped(Activity paramActivity) {
    }

    /**
     * Builds an LRU map capped at maxSize entries, where get and put both count as an access.
     */
    public static <K, V> Map<K, V> createBoundedMap(final int maxSize) {
        // Requests capacity from maxSize and the 0.7 load factor, for example 50 * 10 / 7 = 71 in
        // integer arithmetic.
        int initialMapCapacity = maxSize * 10 / 7;
        float loadFactor = 0.7f;
        return new LinkedHashMap<K, V>(initialMapCapacity, loadFactor,
                true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Runs after each put, so the map holds at most maxSize entries and the eldest by
                // access order is dropped first.
                return size() > maxSize;
            }
        };
    }
}
