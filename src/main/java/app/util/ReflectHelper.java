package app.util;

/**
 * Hands on values found by reflection once they are known to be set.
 */
public final class ReflectHelper {

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
