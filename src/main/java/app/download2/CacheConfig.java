package app.download2;

import android.content.Context;

/**
 * Limits of the download engine: retries, part count, timeouts and the event sample rate.
 */
public final class CacheConfig {

    /** Retries of a download that failed on the network. */
    public static int getBatchSize(Context context) {
        return 5;
    }

    /** Parts a download is split into when it has no part list. */
    public static int getMinAttempts(Context context) {
        return 1;
    }

    /** Connect timeout in milliseconds. */
    public static int getRetryDelay(Context context) {
        return 20000;
    }

    /** Read timeout in milliseconds. */
    public static int getTimeout(Context context) {
        return 20000;
    }

    /** Percent of download events that are reported. */
    public static int getMaxAttempts(Context context) {
        return 100;
    }
}
