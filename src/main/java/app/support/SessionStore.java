/*
 * Static accessors for a few per-install counters and flags, all kept in PrefsStore's primary
 * store under the KEY_ constants. Each getter has a default for when nothing is stored: false for
 * the old-user flag, and 0 for the version, the session time, the total duration and the upload
 * attempts.
 */
package app.support;

/**
 * Session figures kept across launches in {@link PrefsStore}: user age, stored version, active
 * time and the number of timed uploads.
 */
public class SessionStore {

    /**
     * These strings are the preference keys; changing one makes the stored value unreadable, and
     * its getter then returns the default.
     */
    public static final String KEY_OLD_USER = "ss_old_user";
    public static final String KEY_VERSION = "ss_version";
    public static final String KEY_SESSION_TIME = "ss_session_time";
    public static final String KEY_TOTAL_DURATION = "ss_total_duration";
    public static final String KEY_UPLOAD_ATTEMPTS = "ss_upload_attempts";

    /**
     * Stores the flag as given; isOldUser reads it back.
     */
    public static void setFirstRun(boolean oldUser) {
        PrefsStore.savePrimaryBoolean(KEY_OLD_USER, oldUser);
    }

    public static boolean isOldUser() {
        return PrefsStore.getPrimaryBoolean(KEY_OLD_USER, false);
    }

    public static int getStoredVersion() {
        return PrefsStore.getPrimaryInt(KEY_VERSION, 0);
    }

    public static void setStoredVersion(int version) {
        PrefsStore.savePrimaryInt(KEY_VERSION, version);
    }

    /**
     * Writes the same key that getLastActiveTime reads.
     */
    public static void resetSessionTime(long time) {
        PrefsStore.savePrimaryLong(KEY_SESSION_TIME, time);
    }

    public static long getLastActiveTime() {
        return PrefsStore.getPrimaryLong(KEY_SESSION_TIME, 0L);
    }

    public static long getTotalDuration() {
        return PrefsStore.getPrimaryLong(KEY_TOTAL_DURATION, 0L);
    }

    public static void setTotalDuration(long duration) {
        PrefsStore.savePrimaryLong(KEY_TOTAL_DURATION, duration);
    }

    public static int getUploadAttempts() {
        return PrefsStore.getPrimaryInt(KEY_UPLOAD_ATTEMPTS, 0);
    }

    /**
     * Reads the stored count and writes it back plus one, so 3 becomes 4, and a missing count
     * becomes 1.
     */
    public static void incrementUploadAttempts() {
        PrefsStore.savePrimaryInt(KEY_UPLOAD_ATTEMPTS, getUploadAttempts() + 1);
    }
}
