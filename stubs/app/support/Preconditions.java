// Stand-in for kotlin.jvm.internal.Intrinsics under another name (null checks and equality).
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    private Preconditions() {
    }

    public static void requireValid(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String validMessage(String message, String name) {
        Intrinsics.checkNotNullParameter(message, name);
        return message;
    }
}
