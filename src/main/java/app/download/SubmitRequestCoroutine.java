/*
 * Runs the order detail query on the submitter's data source with the captured order parameters
 * and returns its EquityResult as the coroutine's result. It has no suspension point, so it has a
 * single state. SubmitCallbackCoroutine runs it through withContext on the IO dispatcher, so the
 * query does not block the caller's thread.
 */
package app.download;

import app.codec.StringCodec;
import app.equity2.EquityResult;
import com.brilaria.lazyprofit.bean.VipOrder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 订单请求协程
 * <p>
 * 通过提交器的数据源执行订单请求，返回请求结果
 * </p>
 */
public final class SubmitRequestCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EquityResult>, Object> {
    /**
     * Stays 0 because nothing here suspends; any other value is rejected.
     */
    public int label;
    public final VipOrderSubmitter this$0;
    public final VipOrder order;
    public final String appKey;
    public final String gradeId;
    public final String token;
    public final int model;
    public final String flow;

    public SubmitRequestCoroutine(VipOrderSubmitter vipOrderSubmitter, VipOrder order, String appKey, String gradeId, String token, int model, String flow, Continuation<? super SubmitRequestCoroutine> completion) {
        super(2, (Continuation) completion);
        this.this$0 = vipOrderSubmitter;
        this.order = order;
        this.appKey = appKey;
        this.gradeId = gradeId;
        this.token = token;
        this.model = model;
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> completion) {
        // Copies the captured values into a new instance so each run starts from label 0.
        return (Continuation<Unit>) (Continuation) new SubmitRequestCoroutine(this.this$0, this.order, this.appKey, this.gradeId, this.token, this.model, this.flow, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super EquityResult> continuation) {
        return ((SubmitRequestCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Fetched only by convention; the value is never used because the body does not suspend.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the starting result is a failure, before any query is made.
        ResultKt.throwOnFailure($result);
        // Returns the query result as is, possibly null; the caller treats null as a failed
        // submission.
        return this.this$0.getDataSource().queryOrderDetail(this.order, this.appKey, this.gradeId, this.token, this.model, this.flow);
    }
}
