/*
 * Coroutine body run after a start check has passed: it reports true to the caller's callback and
 * then cancels the manager's countdown job. CountdownSuspendLambda runs it through withContext.
 * create builds a fresh instance that carries the same callback and manager for each run, and
 * invokeSuspend finishes without ever suspending.
 */
package app.json;

import app.codec.Codec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CancelJobSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Boolean, Unit> $callback;
    public int label;
    public final LazyProfitManager this$0;

    public CancelJobSuspendLambda(Function1<? super Boolean, Unit> callback, LazyProfitManager lazyProfitManager, Continuation<? super CancelJobSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<Boolean, Unit>) callback;
        this.this$0 = lazyProfitManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelJobSuspendLambda(this.$callback, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CancelJobSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so label 0 is the only valid state; any other label is
        // rejected.
        if (this.label != 0) {
            throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // The callback gets true before the cancel step, so it is still reported when no countdown
        // job exists.
        this.$callback.invoke(Boxing.boxBoolean(true));
        Job job = LazyProfitManager.getCountdownJob(this.this$0);
        // With no countdown job this returns null instead of Unit; withContext hands that value
        // back to CountdownSuspendLambda, which ignores it.
        if (job == null) {
            return null;
        }
        job.cancel((java.util.concurrent.CancellationException) null);
        return Unit.INSTANCE;
    }
}
