/*
 * A no-argument function that, when invoked, logs the stored trade number under the
 * PayResultCallback tag and returns Unit.
 */
package app.download;

import app.event2.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 已跳转到支付应用: 记录这笔交易号, 结果在回到页面后查询
 */
public final class PayResultCallback extends Lambda<Unit> implements Function0<Unit> {
    public final String tradeNo;

    public PayResultCallback(String tradeNo) {
        super(0);
        this.tradeNo = tradeNo;
    }

    @Override
    public Unit invoke() {
        LogHelper.d("PayResultCallback", tradeNo);
        return Unit.INSTANCE;
    }
}
