/*
 * Adds order submission to the fetch contract; the result callback receives a Boolean and a
 * String.
 */
package app.order.callback;

import IJIjljji1.Il_2;

import Ii1Iil.Ilj_2;

import com.brilaria.lazyprofit.bean.VipOrder;

public interface VipOrderSubmitter extends VipOrderCallback {
    void submitOrder(VipOrder order, String accountId, String donatePrice, String channel, int isPay, String orderCode, kotlin.jvm.functions.Function2<? super Boolean, ? super String, kotlin.Unit> resultCallback);
}
