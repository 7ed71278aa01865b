/*
 * Asks the pager's OrderApi for one page of VIP orders for a single equity name, using the pager's
 * page number as it stands when the request starts and a fixed page size of 99. It is written as a
 * resumable state machine: label 0 issues the request, and label 1 resumes with the value the
 * request delivered after suspending. The per-name block VipOrderPager$load$1$1 runs it on the IO
 * dispatcher through withContext.
 */
package app.download;

import app.codec.StringCodec;
import app.order.OrderApi;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipOrderPager$load$1$1$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super ReturnPageData<VipOrder>>, Object> {
    /**
     * Resume point: 0 before the request, 1 once getVipOrders has been called; any other value is
     * rejected with an IllegalStateException.
     */
    public int label;
    public final VipOrderPager val$pager;
    public final String val$equityName;

    public VipOrderPager$load$1$1$1(VipOrderPager pager, String equityName,
            Continuation<? super VipOrderPager$load$1$1$1> completion) {
        super(2, (Continuation) completion);
        val$pager = pager;
        val$equityName = equityName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance carrying the same pager and name, so every run starts with its
        // own label of 0; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new VipOrderPager$load$1$1$1(val$pager, val$equityName,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ReturnPageData<VipOrder>> completion) {
        return ((VipOrderPager$load$1$1$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Requests the current page (page size 99) for one equity name.
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringCodec.transform(new byte[]{},
                        new byte[]{}));
            }
            // On resume, a failed request is rethrown here, so the error reaches the enclosing
            // block rather than becoming a result.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            OrderApi dataSource = val$pager.getDataSource();
            // The page is read when the request starts, after load has already reset or advanced
            // it, so every equity name asks for the same page number.
            int page = VipOrderPager.access$getPage$p(val$pager);
            String equityName = val$equityName;
            // The label is set before the call so that, if it suspends, the resume enters the
            // label-1 branch instead of issuing the request again.
            this.label = 1;
            result = dataSource.getVipOrders(page, 99, equityName, this);
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
