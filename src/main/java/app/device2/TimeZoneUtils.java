package app.device2;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeZoneUtils {
    /** The default time zone's current offset from UTC in the given unit. */
    public static long getTimeZoneOffset(TimeUnit unit) {
        return unit.convert(TimeZone.getDefault().getOffset(System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }
}
