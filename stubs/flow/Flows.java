// Stand-in for kotlinx.coroutines.flow.FlowKt (flow, flowOn, onStart, onCompletion, onEach, launchIn) under another name.
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

// The blocks take the collector as a ValueCollector; kotlinx passes its own FlowCollector.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Flows {

    private Flows() {
    }

    public static <T> Flow<T> flow(Function2 block) {
        return FlowKt.flow((collector, continuation) -> block.invoke(collectorOf(collector), continuation));
    }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static <T> Flow<T> onStart(Flow<? extends T> flow, Function2 action) {
        return FlowKt.onStart(flow, (collector, continuation) -> action.invoke(collectorOf(collector), continuation));
    }

    public static <T> Flow<T> onCompletion(Flow<? extends T> flow, Function3 action) {
        return FlowKt.onCompletion(flow, (collector, cause, continuation) -> action.invoke(collectorOf(collector), cause, continuation));
    }

    public static <T> Flow<T> onEach(Flow<? extends T> flow, Function2 action) {
        return FlowKt.onEach(flow, action);
    }

    public static Job launchIn(Flow<?> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    // A collector that already is a ValueCollector passes as is; any other is wrapped so that its
    // emit forwards to the kotlinx collector.
    private static ValueCollector collectorOf(Object collector) {
        return collector instanceof ValueCollector ? (ValueCollector) collector : ((FlowCollector) collector)::emit;
    }
}
