// Stand-in for kotlinx.coroutines.BuildersKt (launch, withContext) under another name.
package app.async;

import app.task.SuspendBlock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * launch$default ignores its mask and marker: a null context or start, not a mask bit as in
 * kotlinx, picks the default.
 */
public final class CoroutineBuilders {

    private CoroutineBuilders() {
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, wrap(block));
    }

    public static <T> Object withContext(CoroutineContext context, Function2 block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, wrap(block), continuation);
    }

    // The block takes the scope and continuation under their other names; kotlinx passes its own.
    @SuppressWarnings("unchecked")
    private static <T> Function2<CoroutineScope, Continuation<? super T>, Object> wrap(Function2 block) {
        return (scope, continuation) -> block.invoke(SuspendBlock.scopeOf(scope), SuspendBlock.continuationOf((Continuation) continuation));
    }
}
