/*
 * Supplies the order list as a JSON array, the equity log id, and a request string built for one
 * equity item and order.
 */
package app.order;

import app.equity2.EquityItem;

import com.brilaria.lazyprofit.bean.EquityLogId;

import org.json.JSONArray;

/**
 * 订单与权益日志的数据来源
 */
public interface OrderSource {

    JSONArray getOrderArray();

    EquityLogId getLogId();

    String createRequest(EquityItem equityItem, String orderId, Integer familyId, int level);
}
