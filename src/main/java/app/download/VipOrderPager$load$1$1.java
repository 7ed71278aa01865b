/*
 * Wraps the request for one equity name so that its failure cannot abort the whole load. It moves
 * the work onto Dispatchers.IO with withContext, running VipOrderPager$load$1$1$1 there, and turns
 * any exception from the request into a null result. VipOrderPager$load$1 starts one of these per
 * equity name with async and awaits each, receiving either a page or null. The label field tracks
 * whether withContext has already been entered, so a resume only collects the outcome.
 */
package app.download;

import app.codec.StringCodec;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class VipOrderPager$load$1$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super ReturnPageData<VipOrder>>, Object> {
    public int label;
    public final VipOrderPager val$pager;
    public final String val$equityName;

    public VipOrderPager$load$1$1(VipOrderPager pager, String equityName, Continuation<? super VipOrderPager$load$1$1> completion) {
        super(2, (Continuation) completion);
        val$pager = pager;
        val$equityName = equityName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VipOrderPager$load$1$1(val$pager, val$equityName,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ReturnPageData<VipOrder>> completion) {
        return ((VipOrderPager$load$1$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads one equity's page on a background dispatcher; any failure yields null.
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Stays null on every failure path, so whoever awaits this block sees null instead of an
        // exception.
        ReturnPageData data = null;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringCodec.transform(new byte[]{},
                        new byte[]{}));
            }
            // Resumed after withContext: a failed inner request is rethrown by throwOnFailure and
            // caught right away, yielding null.
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                return data;
            }
        } else {
            // This check sits outside the try, so only a failure handed in at the very start
            // escapes; request failures are caught below.
            ResultKt.throwOnFailure(result);
            try {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                VipOrderPager$load$1$1$1 block = new VipOrderPager$load$1$1$1(val$pager, val$equityName, null);
                this.label = 1;
                // withContext runs the inner block on the IO dispatcher and hands its page back
                // here, or suspends and resumes this block later with it.
                result = BuildersKt.withContext(dispatcher, block, this);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return data;
            }
        }
        try {
            // On success the inner result, which may itself be null, is passed on unchanged.
            data = (ReturnPageData) result;
        } catch (Exception e) {
            // a result of another type leaves data null
        }
        return data;
    }
}
