// Stand-in for kotlin.jvm.internal.Intrinsics under another name (null checks and equality).
package checks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * A null text or part gives false here; StringsKt.contains would throw.
     */
    public static boolean contains(String text, String part) {
        return text != null && part != null && StringsKt.contains(text, part, false);
    }
}
