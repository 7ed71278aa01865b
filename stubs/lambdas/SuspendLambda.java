// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under another name (with continuations.ProviderFields as its Continuation).
package lambdas;

import continuations.ProviderFields;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements ProviderFields<Object> {

    public SuspendLambda(int arity, ProviderFields<Object> completion) {
        super(arity, completion);
    }

    public ProviderFields<?> create(Object value, ProviderFields<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    // Started by kotlinx itself: hand the real continuation on under the other name.
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Kotlin's own create throws UnsupportedOperationException unless overridden; this one
        // always forwards, so that exception comes from the ProviderFields overload instead.
        if (completion == null || completion instanceof ProviderFields) {
            return (Continuation<Unit>) create(value, (ProviderFields<?>) completion);
        }
        return (Continuation<Unit>) create(value, new ProviderFields<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                ((Continuation<Object>) completion).resumeWith(result);
            }
        });
    }
}
