// Stand-in for kotlinx.coroutines.BuildersKt with an obfuscated member (LlJJ is withContext).
package iLjl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BuildersKt {

    private BuildersKt() {
    }

    public static <T> Object LlJJ(CoroutineContext context, Function2 block, Continuation<? super T> continuation) {
        return ji1111i_2.LlJJ(context, block, continuation);
    }
}
