/*
 * An immutable order record with an id, goods details, a price, three timestamps, payment details,
 * a status and a type. It can be turned into a JSON object keyed by the field names.
 */
package com.brilaria.lazyprofit.bean;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  会员订单
 */
@Keep
public final class VipOrder {

    private final String orderId;
    private final String goodsId;
    private final int price;
    private final long createTime;
    private final long payTime;
    private final long expireTime;
    private final String goodsName;
    private final String payType;
    private final String remark;
    private final int status;
    private final int type;

    /**
     * The three long times come after price and before goodsName. Neighbouring parameters share
     * types, so a call that swaps two strings or two longs still compiles.
     */
    public VipOrder(String orderId, String goodsId, int price, long createTime, long payTime, long expireTime,
                    String goodsName, String payType, String remark, int status, int type) {
        this.orderId = orderId;
        this.goodsId = goodsId;
        this.price = price;
        this.createTime = createTime;
        this.payTime = payTime;
        this.expireTime = expireTime;
        this.goodsName = goodsName;
        this.payType = payType;
        this.remark = remark;
        this.status = status;
        this.type = type;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getGoodsId() {
        return goodsId;
    }

    public final int getPrice() {
        return price;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final long getPayTime() {
        return payTime;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    public final String getPayType() {
        return payType;
    }

    public final String getRemark() {
        return remark;
    }

    public final int getStatus() {
        return status;
    }

    public final int getType() {
        return type;
    }

    /**
     * Each call builds a new object with up to eleven keys. A put with a null string removes the
     * key, so null fields such as a missing remark are left out rather than written as null.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderId", orderId);
        json.put("goodsId", goodsId);
        // Numbers are written as JSON numbers rather than strings, so a price of 1990 appears as
        // 1990.
        json.put("price", price);
        json.put("createTime", createTime);
        json.put("payTime", payTime);
        json.put("expireTime", expireTime);
        json.put("goodsName", goodsName);
        json.put("payType", payType);
        json.put("remark", remark);
        json.put("status", status);
        json.put("type", type);
        return json;
    }
}
