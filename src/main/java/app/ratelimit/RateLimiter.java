/*
 * Decides whether a package record may be shown, and reads and writes the counters and timestamps
 * behind that decision through RemotePrefs, under keys built from a prefix, the package name and
 * the record key. Records whose isFlag128() is true are checked only against a time window since
 * their last shown time. Other records are first capped by a shown count and then spaced by a
 * window since their last dismiss time. The checks only read stored state, so it changes only
 * through the save and increment methods.
 */
package app.ratelimit;

import app.install.receiver.PackageStateReceiver;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import app.ipc.RemotePrefs;
import packages.PackageRecord;

public class RateLimiter {

    /**
     * Each builder joins a prefix, the package name and the record key with no separator, so two
     * records differ in key only if one of those parts differs.
     */
    public static class RateLimitKeys {
        public static String prefsName = "";
        public static String firstSeenKeyPrefix = "";
        public static String timestampKeyPrefix = "";
        public static String lastSeenKeyPrefix = "";
        public static String countKeyPrefix = "";
        public static String timedKeyPrefix = "";

        public static String buildCountKey(PackageRecord record) {
            return TextUtils.join("", Arrays.asList(countKeyPrefix, record.packageName, record.key));
        }

        /**
         * This key holds the count that shouldShowCounted compares against the maximum.
         */
        public static String buildDailyKey(PackageRecord record) {
            return TextUtils.join("", Arrays.asList(lastSeenKeyPrefix, record.packageName, record.key));
        }

        public static String buildFirstSeenKey(PackageRecord record) {
            return TextUtils.join("", Arrays.asList(timestampKeyPrefix, record.packageName, record.key));
        }

        public static String buildLastSeenKey(PackageRecord record) {
            return TextUtils.join("", Arrays.asList(timedKeyPrefix, record.packageName, record.key));
        }

        /**
         * For records whose isFlag128() is false this returns an empty string instead of a joined
         * key.
         */
        public static String buildTimedKey(PackageRecord record) {
            if (!record.isFlag128()) return "";
            return TextUtils.join("", Arrays.asList(firstSeenKeyPrefix, record.packageName, record.key));
        }
    }


    /**
     * Checks whether the given {@link PackageRecord} is allowed to show based on rate limiting config.
     *
     * @param context Application context
     * @param record  Package record to check
     * @return true if allowed to show, false otherwise
     */
    public static boolean shouldShow(Context context, PackageRecord record) {
        // Exactly one check applies to a given record, because each check returns false for the
        // other kind of record.
        if (record.isFlag128()) {
            return shouldShowTimed(context, record);
        } else {
            return shouldShowCounted(context, record);
        }
    }

    /**
     * Increments the shown counter by 1 and returns the new value.
     *
     * @param context Application context
     * @param record  Package record to increment
     */
    public static synchronized int incrementAndGetShownCount(Context context, PackageRecord record) {
        // Read and write happen under the class lock, so two callers of this method in one process
        // cannot both read the same value and lose an increment.
        int current = getCounter(context, record);
        RemotePrefs.legacyPutInt(context, RateLimitKeys.prefsName,
                RateLimitKeys.buildCountKey(record), current + 1);
        return current + 1;
    }

    public static boolean isCooldownElapsed(Context context, PackageRecord record) {
        // -1 is passed as the default when reading, so now minus firstSeen is at least now plus 1,
        // which usually exceeds the cooldown.
        long firstSeen = getLastTimestamp(context, record);
        long now = System.currentTimeMillis();
        long cooldown = PackageStateReceiver.getInstance().getConfig().getCooldownMillis();
        return now - firstSeen >= cooldown;
    }

    /**
     * Increments the shown count for this record by 1.
     */
    public static synchronized void incrementShownCount(Context context, PackageRecord record) {
        // Bumps the count behind buildDailyKey, which is a separate stored value from the one
        // incrementAndGetShownCount updates.
        int current = getShownCount(context, record);
        RemotePrefs.legacyPutInt(context, RateLimitKeys.prefsName,
                RateLimitKeys.buildDailyKey(record), current + 1);
    }


    public static boolean shouldShowTimed(Context context, PackageRecord record) {
        if (!record.isFlag128()) return false;

        long lastShown = getLastShownTime(context, record);
        // Zero or the -1 default both mean no stored shown time, which allows the first show.
        if (lastShown <= 0) return true; // First time

        long now = System.currentTimeMillis();
        long windowMillis = PackageStateReceiver.getInstance().getConfig().getTimedWindowMillis();
        long elapsed = now - lastShown;

        // With a 60000 ms window, last shown at 1000 and now at 31000, elapsed is 30000 and the
        // result is false; a negative elapsed, from a clock set back, allows showing.
        return elapsed < 0 || elapsed >= windowMillis;
    }

    public static boolean shouldShowCounted(Context context, PackageRecord record) {
        if (record.isFlag128()) return false;

        // The count cap is checked before the time window, so once the maximum is reached no
        // elapsed time allows a show.
        if (getShownCount(context, record) >= PackageStateReceiver.getInstance().getConfig().getMaxShownCount()) {
            return false;
        }

        long lastSeen = getLastDismissTime(context, record);
        if (lastSeen <= 0) return true; // First show

        long now = System.currentTimeMillis();
        long window = PackageStateReceiver.getInstance().getConfig().getCountedWindowMillis();
        long elapsed = now - lastSeen;

        // The same rule as the timed check, but measured from the last dismiss time with the
        // counted window.
        return elapsed < 0 || elapsed >= window;
    }

    public static long getLastDismissTime(Context context, PackageRecord record) {
        return RemotePrefs.getLong6(context, RateLimitKeys.prefsName, RateLimitKeys.buildLastSeenKey(record), -1L);
    }


    public static long getLastTimestamp(Context context, PackageRecord record) {
        return RemotePrefs.getLong6(context, RateLimitKeys.prefsName, RateLimitKeys.buildFirstSeenKey(record), -1L);
    }

    public static void saveTimestamp(Context context, PackageRecord record) {
        long now = System.currentTimeMillis();
        // Stores the current time under the first-seen key, which isCooldownElapsed later measures
        // from.
        RemotePrefs.legacyPutLong(context, RateLimitKeys.prefsName, RateLimitKeys.buildFirstSeenKey(record), now);
    }

    public static int getShownCount(Context context, PackageRecord record) {
        return RemotePrefs.getInt6(context, RateLimitKeys.prefsName, RateLimitKeys.buildDailyKey(record), 0);
    }

    public static long getLastShownTime(Context context, PackageRecord record) {
        return RemotePrefs.getLong6(context, RateLimitKeys.prefsName, RateLimitKeys.buildTimedKey(record), -1L);
    }

    public static void saveLastShownTime(Context context, PackageRecord record) {
        long now = System.currentTimeMillis();
        // This write goes to buildTimedKey, so for records whose isFlag128() is false it uses the
        // empty key.
        RemotePrefs.legacyPutLong(context, RateLimitKeys.prefsName, RateLimitKeys.buildTimedKey(record), now);
    }

    public static int getCounter(Context context, PackageRecord record) {
        return RemotePrefs.getInt6(context, RateLimitKeys.prefsName, RateLimitKeys.buildCountKey(record), 0);
    }

    public static void saveDismissTime(Context context, PackageRecord record) {
        long now = System.currentTimeMillis();
        RemotePrefs.legacyPutLong(context, RateLimitKeys.prefsName, RateLimitKeys.buildLastSeenKey(record), now);
    }
}
