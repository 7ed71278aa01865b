/*
 * Guards that throw the standard unchecked exceptions, without a message, when a check fails;
 * checkNotNull returns its argument so it can wrap an expression.
 */
package app.common;

/**
 * Argument and state checks that throw when they fail.
 */
public final class Assertions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
