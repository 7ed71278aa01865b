// Stand-in for kotlin.jvm.internal.Intrinsics under another name (null checks and equality).
package app.intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    private Preconditions() {
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
