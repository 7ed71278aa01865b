// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt under an obfuscated name (lJLlIllJj is COROUTINE_SUSPENDED).
package app.coroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LJj1i1_2 {

    private LJj1i1_2() {
    }

    public static Object lJLlIllJj() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
