// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under another name (with app.continuation.Resumable as its Continuation, app.async.TaskScope as its scope).
package app.task;

import app.async.TaskScope;
import app.continuation.Resumable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public abstract class SuspendBlock extends SuspendLambda implements Resumable<Object> {

    public SuspendBlock(int arity, Resumable<Object> completion) {
        super(arity, completion);
    }

    public Resumable<?> create(Object value, Resumable<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    // Started by kotlinx itself: hand the real scope and continuation on under the other names.
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(scopeOf(value), continuationOf(completion));
    }

    public static Object scopeOf(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof TaskScope)) {
            return (TaskScope) ((CoroutineScope) value)::getCoroutineContext;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Resumable<T> continuationOf(Continuation<T> target) {
        if (target == null || target instanceof Resumable) {
            return (Resumable<T>) target;
        }
        return new Resumable<T>() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
