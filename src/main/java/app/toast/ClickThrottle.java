/*
 * Throttles clicks through one static timestamp shared by every caller; a check passes, and resets
 * the timestamp, only once the interval has strictly elapsed.
 */
package app.toast;

public class ClickThrottle {
    public static long lastTriggerTime = 0;

    public static boolean isClickAllowed() {
        return isIntervalElapsed(500);
    }

    public static boolean isIntervalElapsed(long intervalInMillis) {
        long currentTime = System.currentTimeMillis();
        // 计算两次触发之间的时间差
        long timeSinceLastTrigger = Math.abs(currentTime - lastTriggerTime);

        // Strictly greater, so a click exactly 500 ms later still fails while one at 501 ms
        // passes.
        if (timeSinceLastTrigger > intervalInMillis) {
            lastTriggerTime = currentTime;
            return true;
        }

        return false;
    }
}
