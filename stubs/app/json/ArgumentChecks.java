// Stand-in for kotlin.jvm.internal.Intrinsics under another name (argument null check).
package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
