/*
 * Three of the callbacks are void; only shouldNotify returns an answer, given the enabled and
 * forced flags.
 */
package app.provider;

import android.app.Activity;

import com.brilaria.lazyprofit.bean.VipGoods;

/**
 * 接入方交给 SDK 的购买回调: 会员检查, 页面就绪, 没有商品, 选中商品
 */
public interface ProviderFields {
    boolean shouldNotify(Activity activity, boolean enabled, boolean forced);

    void onActivityReady(Activity activity);

    void onPurchaseEmpty();

    void onGoodsSelected(Activity activity, VipGoods vipGoods);
}
