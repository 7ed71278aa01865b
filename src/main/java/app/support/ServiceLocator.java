package app.support;

import java.util.concurrent.TimeUnit;

/**
 * Bands of accumulated use time that set how often the heartbeat runs.
 */
public class ServiceLocator {

    public static boolean isShortInterval(long duration) {
        return duration < TimeUnit.MINUTES.toMillis(5);
    }

    public static boolean isMediumInterval(long duration) {
        return duration < TimeUnit.MINUTES.toMillis(30);
    }

    public static boolean isLongInterval(long duration) {
        return duration < TimeUnit.HOURS.toMillis(2);
    }
}
