/*
 * A level-filtered wrapper over android.util.Log. A message is printed only when its level's
 * Android priority is at least the current shared level's. The public methods take the message
 * first and the tag second, then pass both to print.
 */
package app.core2;

import android.util.Log;

/**
 * VIP 模块日志: 低于当前级别的消息不输出
 */
public final class Logger {
    public static final Companion Companion = new Companion();
    /**
     * Shared static threshold. Raising it to WARN silences i() calls.
     */
    public static Level level = Level.INFO;

    public enum Level {
        DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public final int value() {
            return priority;
        }
    }

    public static final class Companion {
        public final Level current() {
            return level;
        }
    }

    public static void i(String message, String tag) {
        print(Level.INFO, tag, message);
    }

    public static void w(String message, String tag) {
        print(Level.WARN, tag, message);
    }

    // Bit 2 of the mask gives the tag its default.
    public static void e(String message, String tag, int mask, Object marker) {
        // Mask 2 or 3 replaces the tag with "Logger"; mask 0 or 1 keeps the caller's tag.
        print(Level.ERROR, (mask & 2) != 0 ? Logger.class.getSimpleName() : tag, message);
    }

    private static void print(Level messageLevel, String tag, String message) {
        // With the Android priorities DEBUG 3, INFO 4, WARN 5 and ERROR 6, an INFO message (4) is
        // dropped when the level is WARN (5).
        if (messageLevel.priority >= level.priority) {
            Log.println(messageLevel.priority, tag, message);
        }
    }
}
