package app.order.callback;

import IJIjljji1.Il_2;

import Ii1Iil.I1_2;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

public interface VipOrderCallback {
    void fetchNextOrders(I1_2<? super ReturnPageData<VipOrder>, Il_2> serviceRegistrant, I1_2<? super String, Il_2> serviceRegistrant2);

    void fetchOrders(I1_2<? super ReturnPageData<VipOrder>, Il_2> serviceRegistrant, I1_2<? super String, Il_2> serviceRegistrant2);
}
