/*
 * Submits a VIP order and reports the outcome through a two-argument callback, as a coroutine
 * whose state is kept in label. On the first run it hands a SubmitRequestCoroutine to withContext
 * on the IO dispatcher and may suspend. When it resumes, it reads the response as an EquityResult
 * and passes its success flag to the callback. A null response or any caught exception instead
 * yields false plus the localized error_message string.
 */
package app.download;

import app.codec.StringCodec;
import app.core2.StringIds;
import app.equity2.EquityResult;
import app.event2.LogHelper;
import app.identity.AppContext;
import com.brilaria.lazyprofit.bean.VipOrder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 订单提交协程
 * <p>
 * 在IO线程中执行订单请求，并通过回调返回提交结果；
 * 请求失败或无结果时回调失败及错误信息
 * </p>
 */
public final class SubmitCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 before the request is started, 1 after withContext has been called;
     * invokeSuspend branches on it.
     */
    public int label;
    /**
     * Gets the success flag and a message; the message is null on the normal path and
     * error_message on the failure paths.
     */
    public final Function2<Boolean, String, Unit> callback;
    public final VipOrderSubmitter this$0;
    public final VipOrder order;
    public final String appKey;
    public final String gradeId;
    public final String token;
    public final int model;
    public final String flow;

    public SubmitCallbackCoroutine(Function2<? super Boolean, ? super String, Unit> callback, VipOrderSubmitter vipOrderSubmitter, VipOrder order, String appKey, String gradeId, String token, int model, String flow, Continuation<? super SubmitCallbackCoroutine> completion) {
        // Arity 2 matches the Function2 shape (scope, continuation) this lambda implements.
        super(2, (Continuation) completion);
        this.callback = (Function2<Boolean, String, Unit>) callback;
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
        // Builds a fresh instance that copies every captured value, so each run starts again at
        // label 0.
        return (Continuation<Unit>) (Continuation) new SubmitCallbackCoroutine(this.callback, this.this$0, this.order, this.appKey, this.gradeId, this.token, this.model, this.flow, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A direct call creates a new instance and runs it once with Unit as the starting result.
        return ((SubmitCallbackCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        done: {
            Exception exception;
            failed: {
                Object response;
                if (state != 0) {
                    if (state != 1) {
                        // Only labels 0 and 1 exist, so any other value means the coroutine was
                        // resumed when it should not have been.
                        throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // On resume, a failed IO block is rethrown here and sent to the shared
                        // failure path below.
                        ResultKt.throwOnFailure($result);
                        response = $result;
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    try {
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        SubmitRequestCoroutine request = new SubmitRequestCoroutine(this.this$0, this.order, this.appKey, this.gradeId, this.token, this.model, this.flow, null);
                        // Set before withContext so that a later resume takes the state 1 branch
                        // and picks up the response.
                        this.label = 1;
                        response = BuildersKt.withContext(dispatcher, request, this);
                        if (response == coroutineSuspended) {
                            // The suspended marker goes back to the caller; invokeSuspend is
                            // called again with the real response when the IO work finishes.
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                try {
                    EquityResult equityResult = (EquityResult) response;
                    // A null response is logged, then reported as false with error_message and no
                    // further logging.
                    if (equityResult == null) {
                        LogHelper.log(StringCodec.transform(new byte[]{}, new byte[]{}), null, 2, null);
                        this.callback.invoke(Boxing.boxBoolean(false), AppContext.getContext().getString(StringIds.error_message));
                        return Unit.INSTANCE;
                    }
                    // The result's own isSuccess value is forwarded unchanged, with no message.
                    this.callback.invoke(Boxing.boxBoolean(equityResult.isSuccess()), null);
                    break done;
                } catch (Exception e) {
                    // Exceptions thrown by the callback itself are also caught here, so the
                    // callback may then be invoked a second time with false.
                    exception = e;
                }
            }
            // Shared failure path: prints the stack trace, logs, and reports false with
            // error_message. The log text appends Unit's string form, not the exception.
            String format = StringCodec.transform(new byte[]{}, new byte[]{});
            exception.printStackTrace();
            LogHelper.logError(format + Unit.INSTANCE, StringCodec.transform(new byte[]{}, new byte[]{}));
            this.callback.invoke(Boxing.boxBoolean(false), AppContext.getContext().getString(StringIds.error_message));
        }
        return Unit.INSTANCE;
    }
}
