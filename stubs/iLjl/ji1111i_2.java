// Stand-in for kotlinx.coroutines.BuildersKt under an obfuscated name (LlJJ is withContext, Lll111J is launch, j11ijIJi is async).
package iLjl;

import ii1Il.Lll111J_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import ljL1iIi1.LIjiLj_2;

public final class ji1111i_2 {

    private ji1111i_2() {
    }

    public static <T> Object LlJJ(CoroutineContext context, Function2 block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, wrap(block), continuation);
    }

    /**
     * The mask is ignored; only a null context or start falls back to the defaults.
     */
    public static Job Lll111J(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, wrap(block));
    }

    /**
     * Wraps the Deferred in IL1IjL_2, which exposes only await.
     */
    public static <T> IL1IjL_2<T> j11ijIJi(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return new IL1IjL_2<>(BuildersKt.async(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, wrap(block)));
    }

    // The block takes the obfuscated scope and continuation; kotlinx passes its own.
    @SuppressWarnings("unchecked")
    private static <T> Function2<CoroutineScope, Continuation<? super T>, Object> wrap(Function2 block) {
        return (scope, continuation) -> block.invoke(LIjiLj_2.scopeOf(scope), LIjiLj_2.continuationOf((Continuation) continuation));
    }
}
