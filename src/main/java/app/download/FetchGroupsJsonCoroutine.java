/*
 * A Kotlin suspend lambda that takes a CoroutineScope and returns the JSONArray from the view
 * model's pay controller, via getOrderArray. create copies the captured view model into a fresh
 * instance for each run, and invoke creates one and runs it at once. invokeSuspend does the work
 * in one step with no suspension point, so label never leaves 0.
 */
package app.download;

import app.codec.StringCodec;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;

/**
 * 后台读取商品分组：通过视图模型的数据源请求分组 JSON
 */
public final class FetchGroupsJsonCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super JSONArray>, Object> {
    public int label;
    public final VipPurchaseViewModel $viewModel;

    public FetchGroupsJsonCoroutine(VipPurchaseViewModel viewModel, Continuation<? super FetchGroupsJsonCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchGroupsJsonCoroutine(this.$viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super JSONArray> completion) {
        return ((FetchGroupsJsonCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The lambda has no suspension points, so being resumed with a label other than 0 is an
        // invalid state and is rejected before any work.
        if (this.label != 0) {
            throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the incoming result carries a failure, before the controller is called.
        ResultKt.throwOnFailure(result);
        return VipPurchaseViewModel.getPayController(this.$viewModel).getOrderArray();
    }
}
