// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt under another name.
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IteratorsJVM {

    private IteratorsJVM() {
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
