// Stand-in for kotlin.jvm.internal.Intrinsics under another name (null checks and equality).
package internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Preconditions {

    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * A null text or part gives false; the match is case-sensitive.
     */
    public static boolean checkContains(String text, String part) {
        return text != null && part != null && StringsKt.contains(text, part, false);
    }

    /**
     * Only null is rejected, as in checkNotNullExpressionValue; an empty value passes.
     */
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

    public static void checkNotNullValue(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean isMainProcess(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
