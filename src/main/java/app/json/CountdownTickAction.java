/*
 * Per-tick action given to the polling flow. Each call with a number launches a new
 * CountdownSuspendLambda for that index, which shares the counter, timeout, manager and callback.
 * launch returns without waiting, so a slow start check in one tick does not hold up the call for
 * the next.
 */
package app.json;

import iLjl.LjL1lL_2;
import iLjl.ijJlJ_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

public final class CountdownTickAction extends Lambda implements functions.ServiceRegistrant {
    public final Function1<Boolean, Unit> $callback;
    public final Ref.IntRef $countdown;
    public final long $timeoutSeconds;
    public final LazyProfitManager this$0;

    public CountdownTickAction(Ref.IntRef intRef, long timeoutSeconds, LazyProfitManager lazyProfitManager, Function1<? super Boolean, Unit> callback) {
        super(1);
        this.$countdown = intRef;
        this.$timeoutSeconds = timeoutSeconds;
        this.this$0 = lazyProfitManager;
        this.$callback = (Function1<Boolean, Unit>) callback;
    }

    public final void tick(int index) {
        // Default start schedules the coroutine at once on the given context, and the launched job
        // is not kept here.
        BuildersKt.launch(ijJlJ_2.j11ijIJi(), LjL1lL_2.j11ijIJi(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CountdownSuspendLambda(this.$countdown, this.$timeoutSeconds, index, this.this$0, this.$callback, null));
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number: any other type fails with ClassCastException, and null
        // fails with NullPointerException.
        tick(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
