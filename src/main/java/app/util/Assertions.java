package app.util;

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
}
