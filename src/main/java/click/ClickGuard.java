/*
 * A shared guard that reports a click as too fast when it comes within 500 ms of the previous one.
 */
package click;

/**
 * 防重复点击
 */
public final class ClickGuard {
    public static final ClickGuard INSTANCE = new ClickGuard();
    public static final long MIN_INTERVAL = 500L;

    public long lastClickTime;

    public final synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        // The time is updated on every call, so taps 300 ms apart keep being rejected.
        lastClickTime = now;
        return fast;
    }
}
