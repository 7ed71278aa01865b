/*
 * Purchase callbacks that MainActivity sets on the ad tracker. Notification follows only the
 * enabled flag and ignores the activity and forced. An empty purchase is posted to the shared
 * ProfitController, and the ready and goods-selected events do nothing.
 */
package com.ai.camera;

import app.bridge.ProfitController;

import android.app.Activity;

import com.brilaria.lazyprofit.bean.VipGoods;

import listeners.PurchaseCallbacks;

public final class MainActivity$PurchaseListener implements PurchaseCallbacks {
    @Override
    public boolean shouldNotify(Activity activity, boolean enabled, boolean forced) {
        return enabled;
    }

    @Override
    public void onActivityReady(Activity activity) {
    }

    @Override
    public void onPurchaseEmpty() {
        ProfitController.Companion.getInstance().postEmpty();
    }

    @Override
    public void onGoodsSelected(Activity activity, VipGoods vipGoods) {
    }
}
