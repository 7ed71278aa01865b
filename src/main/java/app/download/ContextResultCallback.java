/*
 * A one-argument function that reports a failed order. Given a message, it calls the four-argument
 * callback with the stored payment info, the failure text from resources, that message and false.
 */
package app.download;

import android.content.Context;

import app.core2.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * 下单失败: 以支付失败的文案回调调用方
 */
public final class ContextResultCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final Context context;
    public final Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback;
    public final String paymentInfo;

    public ContextResultCallback(Context context, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String paymentInfo) {
        // 1 is the function's arity, which Kotlin's Lambda base class records.
        super(1);
        this.context = context;
        this.callback = callback;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public Unit invoke(String message) {
        callback.invoke(paymentInfo, context.getString(StringIds.result_failure), message, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
