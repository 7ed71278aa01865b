// Stand-in for kotlin.jvm.internal.Intrinsics under another name (null checks and equality).
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike Intrinsics.checkNotNull, these checkNotNull overloads return the checked value.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotEmpty(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkNotNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
