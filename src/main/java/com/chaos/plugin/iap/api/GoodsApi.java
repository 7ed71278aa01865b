package com.chaos.plugin.iap.api;

import app.codec.Codec;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public abstract class GoodsApi implements IAPCommonApi {
  /**
   * 获取商品列表
   *
   * @param params   {@link org.json.JSONObject}
   * @param callback {@link com.chaos.plugin.iap.api.IAPCommonApi.IAPCallback}
   */
  public void godsList(JSONObject params, IAPCallback callback) {
    throw new UnsupportedOperationException(Codec.transform(new byte[]{},new byte[]{}));
  }

  /**
   * 购买商品
   *
   * @param orderInfo 支付订单
   * @param callback  回调
   */
  public void buyGoods(int goodsId,String orderInfo, IAPCallback callback) {
    throw new UnsupportedOperationException(Codec.transform(new byte[]{},new byte[]{}));
  }

  /**
   * VIP状态
   *
   * @param params   {@link org.json.JSONObject}
   * @param callback {@link com.chaos.plugin.iap.api.IAPCommonApi.IAPCallback}
   */
  public void vipStatus(JSONObject params, IAPCallback callback) {
    throw new UnsupportedOperationException(Codec.transform(new byte[]{},new byte[]{}));
  }

  /**
   * 免费体验
   *
   * @param params   {@link org.json.JSONObject}
   * @param callback {@link com.chaos.plugin.iap.api.IAPCommonApi.IAPCallback}
   */
  public void freeTrial(JSONObject params, IAPCallback callback) {
    throw new UnsupportedOperationException(Codec.transform(new byte[]{},new byte[]{}));
  }

  /**
   * 自定义相关操作
   *
   * @param action   动作
   * @param params   {@link org.json.JSONObject}
   * @param callback {@link com.chaos.plugin.iap.api.IAPCommonApi.IAPCallback}
   */
  public void customActions(String action, JSONObject params, IAPCallback callback) throws JSONException {
    throw new UnsupportedOperationException(Codec.transform(new byte[]{},new byte[]{}));
  }
}
