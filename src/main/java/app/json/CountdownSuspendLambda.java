/*
 * Runs one countdown tick as a coroutine. It stores the remaining count in the shared counter,
 * logs it, and runs the manager's start check. If the check passes, it switches context to run
 * CancelJobSuspendLambda. The counter is the same IntRef that CountdownTimeoutAction reads later,
 * so the last tick to write it decides what the timeout sees. label carries the state across the
 * single possible suspension at withContext.
 */
package app.json;

import app.codec.Codec;
import app.event2.LogHelper;

import iLjl.LjL1lL_2;
import iLjl.jJI1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CountdownSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Boolean, Unit> $callback;
    public final Ref.IntRef $countdown;
    public final int $tick;
    public final long $timeoutSeconds;
    public int label;
    public final LazyProfitManager this$0;

    public CountdownSuspendLambda(Ref.IntRef intRef, long timeoutSeconds, int tick, LazyProfitManager lazyProfitManager, Function1<? super Boolean, Unit> callback, Continuation<? super CountdownSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$countdown = intRef;
        this.$timeoutSeconds = timeoutSeconds;
        this.$tick = tick;
        this.this$0 = lazyProfitManager;
        this.$callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownSuspendLambda(this.$countdown, this.$timeoutSeconds, this.$tick, this.this$0, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CountdownSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Turns the tick index into a remaining count, after narrowing the long timeout to
                // int: with a 10 second timeout, tick 1 gives 10 - 1 + 1 = 10 and tick 10 gives 1.
                this.$countdown.element = (((int) this.$timeoutSeconds) - this.$tick) + 1;
                LogHelper.logEvent(Codec.transform(new byte[]{}, new byte[]{}) + this.$countdown.element + Codec.transform(new byte[]{}, new byte[]{}) + this.this$0.isRunning() + '.', Codec.transform(new byte[]{}, new byte[]{}));
                // isStartable runs the full tryStart check here, on the context this coroutine was
                // launched with, before any context switch; it also changes the manager's running
                // flag.
                if (LazyProfitManager.isStartable(this.this$0)) {
                    LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}) + this.$countdown.element + Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
                    jJI1_2 dispatcher = LjL1lL_2.lJLlIllJj();
                    CancelJobSuspendLambda cancelJob = new CancelJobSuspendLambda(this.$callback, this.this$0, null);
                    // The label is set before withContext so that, if it suspends, the resumed
                    // call enters case 1 instead of redoing this tick.
                    this.label = 1;
                    if (BuildersKt.withContext(dispatcher, cancelJob, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                // Reached both when the start check fails and when withContext completed without
                // suspending.
                return Unit.INSTANCE;
            case 1:
                // Resumed after withContext suspended; a failure from the cancel body is rethrown
                // here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label is an invalid state for this two-state machine.
                throw new IllegalStateException(Codec.transform(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}
