/*
 * Declares two asynchronous order-list fetches; each takes one callback that receives a page of
 * VipOrder and a second callback that receives a String, and returns nothing.
 */
package app.order.callback;

import IJIjljji1.Il_2;

import Ii1Iil.I1_2;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

public interface VipOrderCallback {
    void fetchNextOrders(kotlin.jvm.functions.Function1<? super ReturnPageData<VipOrder>, kotlin.Unit> serviceRegistrant, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> serviceRegistrant2);

    void fetchOrders(kotlin.jvm.functions.Function1<? super ReturnPageData<VipOrder>, kotlin.Unit> serviceRegistrant, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> serviceRegistrant2);
}
