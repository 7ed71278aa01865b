// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt (the COROUTINE_SUSPENDED marker) under another name.
package app.coroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineIntrinsicsBase {

    public static Object getSuspendedMarker() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
