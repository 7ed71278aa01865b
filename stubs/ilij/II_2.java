// Stand-in for kotlin.jvm.internal.Intrinsics under an obfuscated name (IiLIi: checkNotNullParameter, iIlL1j1li: checkNotNullExpressionValue, JJJL: areEqual).
package ilij;

import kotlin.jvm.internal.Intrinsics;

public final class II_2 {

    private II_2() {
    }

    public static void IiLIi(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void iIlL1j1li(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean JJJL(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
