/*
 * Supplies a new, empty ArrayList of VipOrder on each invoke call. Its shared INSTANCE is passed
 * to the helper that builds RefundH5Activity.orderList.
 */
package com.brilaria.lazyprofit.activity;

import Ii1Iil.JJJL_2;

import com.brilaria.lazyprofit.bean.VipOrder;

import ilij.Il_2;

import java.util.ArrayList;
import java.util.List;

// 订单列表的延迟初始化
public final class OrderListProvider extends Il_2<List<VipOrder>> implements JJJL_2<List<VipOrder>> {

    public static final OrderListProvider INSTANCE = new OrderListProvider();

    public OrderListProvider() {
        super(0);
    }

    @Override
    public final List<VipOrder> invoke() {
        return new ArrayList<>();
    }
}
