/*
 * Adapts a ResultListener into two Kotlin callbacks, passing the classType captured at
 * construction as the first argument of each. onCancel logs and hands classType to the cancel
 * callback. onResult logs the raw value and compares it to a fixed decoded string. A match reports
 * the localized success text, anything else the failure text, and both paths pass true as the last
 * argument.
 */
package app.download;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import app.codec.StringCodec;
import app.core2.StringIds;
import app.event2.LogHelper;

import callback.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class VipGoodsCallback implements ResultListener {
    public final Function1<String, Unit> $onCancel;
    public final Function4<String, String, String, Boolean, Unit> $onResult;
    public final Context $appCtx;
    public final String $classType;

    public VipGoodsCallback(Function1<? super String, Unit> $onCancel, String $classType, Context $appCtx, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> $onResult) {
        this.$onCancel = (Function1<String, Unit>) $onCancel;
        this.$classType = $classType;
        this.$appCtx = $appCtx;
        this.$onResult = (Function4<String, String, String, Boolean, Unit>) $onResult;
    }

    @Override
    public void onCancel() {
        LogHelper.d(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        this.$onCancel.invoke(this.$classType);
    }

    @Override
    public void onResult(String value) {
        LogHelper.e(StringCodec.transform(new byte[]{}, new byte[]{}) + value, StringCodec.transform(new byte[]{}, new byte[]{}));
        // The success text is looked up before the comparison, so it is fetched even when the
        // failure branch runs.
        String success = this.$appCtx.getString(StringIds.result_success);
        if (Intrinsics.areEqual(value, StringCodec.transform(new byte[]{}, new byte[]{}))) {
            this.$onResult.invoke(this.$classType, success, StringCodec.transform(new byte[]{}, new byte[]{}) + value + "" + success, true);
        } else {
            // Any other value, including null, lands here, and the detail string ends with the raw
            // value.
            this.$onResult.invoke(this.$classType, this.$appCtx.getString(StringIds.result_failure), StringCodec.transform(new byte[]{}, new byte[]{}) + value, true);
        }
    }
}
