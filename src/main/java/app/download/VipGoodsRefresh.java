/*
 * A no-argument Kotlin lambda whose invoke logs, saves the captured deviceId through TokenStore,
 * and then sets the same value as VipPurchaser's goods id, returning Unit.
 */
package app.download;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.codec.StringCodec;
import app.event2.LogHelper;
import app.iap.bridge.TokenStore;
import app.iap.bridge.VipPurchaser;

import kotlin.jvm.internal.Lambda;

public final class VipGoodsRefresh extends Lambda implements Function0 {
    public final String $deviceId;

    public VipGoodsRefresh(String $deviceId) {
        super(0);
        this.$deviceId = $deviceId;
    }

    public final void refreshVipGoods() {
        LogHelper.d(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        // The token is saved before the goods id is set, and both receive the same captured
        // string.
        TokenStore.INSTANCE.saveToken(this.$deviceId);
        VipPurchaser.Companion.setGoodsId(this.$deviceId);
    }

    @Override
    public Object invoke() {
        this.refreshVipGoods();
        return Unit.INSTANCE;
    }
}
