// Stand-in for kotlin.jvm.internal.Intrinsics under another name (null checks and equality).
package app.check;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    private Preconditions() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
