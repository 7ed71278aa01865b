/*
 * Starts a LazyProfitManager countdown for the given goods with the listener. Only the listener is
 * null-checked; goods is passed on as is.
 */
package app.json;

import app.codec.StringCodec.Codec;

import checks.Preconditions;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.brilaria.lazyprofit.bean.VipGoods;

public final class VipPurchaseChecker {
    public static final void checkPurchase(final VipGoods goods, Function1<? super Boolean, Unit> listener) {
        Preconditions.checkNotNull(listener, Codec.transform(new byte[]{}, new byte[]{}));

        new LazyProfitManager().startCountdown(goods, listener);
    }
}
