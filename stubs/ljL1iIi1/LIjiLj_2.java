// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an obfuscated name (with ii1Il.Lll111J_2 as its Continuation, iLjl.ilIJ_2 as its scope).
package ljL1iIi1;

import iLjl.ilIJ_2;
import ii1Il.Lll111J_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public abstract class LIjiLj_2 extends SuspendLambda implements Lll111J_2<Object> {

    public LIjiLj_2(int arity, Lll111J_2<Object> completion) {
        super(arity, completion);
    }

    public Lll111J_2<?> create(Object value, Lll111J_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    // Started by kotlinx itself: hand the real scope and continuation on under the obfuscated names.
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(scopeOf(value), continuationOf(completion));
    }

    public static Object scopeOf(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof ilIJ_2)) {
            // Only the context carries over: the wrapper is a new object, not the scope instance
            // kotlinx passed in.
            return (ilIJ_2) ((CoroutineScope) value)::getCoroutineContext;
        }
        return value;
    }

    public static <T> Lll111J_2<T> continuationOf(Continuation<T> target) {
        // A null completion passes on as null.
        if (target == null || target instanceof Lll111J_2) {
            return (Lll111J_2<T>) target;
        }
        return new Lll111J_2<T>() {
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
