/*
 * Turns the result of a VIP-info load into a reply for the web page and a set of tracking events.
 * IapJsBridge.fetchGoods creates it together with an IapJsBridge$PurchaseFailure, and the purchase
 * service calls the two-argument invoke when it gets a result. The method answers the JavaScript
 * callback with success first. It then joins the id and price of every stored VipGoods into two
 * delimited strings and reports them with the elapsed time. Last, it calls onFinished with true.
 */
package app.iap.bridge;

import functions.BiAccessible;
import functions.ServiceRegistrant;

import app.codec.Codec;
import collections.CollectionUtils;
import app.event2.LogHelper;
import app.json.TrackingEventsKt;
import app.store.LocalDataStore;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.brilaria.lazyprofit.bean.VipGoods;

import internal.ArityFunction;
import internal.Preconditions;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Success-side callback. Here `action` holds whatever fetchGoods received as its prefix. From
 * godsList, that is the stored LocalDataStore content.
 */
public final class IapJsBridge$ApiCallback extends ArityFunction implements BiAccessible {
   public final String action;
   public final IAPCommonApi.IAPCallback callback;
   public final ServiceRegistrant<Boolean, Unit> onFinished;
   public final long startTime;

   public IapJsBridge$ApiCallback(String action, IAPCommonApi.IAPCallback callback, long startTime, ServiceRegistrant<? super Boolean, Unit> onFinished) {
      super(2);
      this.action = action;
      this.callback = callback;
      this.startTime = startTime;
      this.onFinished = (ServiceRegistrant<Boolean, Unit>) onFinished;
   }

   /**
    * The order of work is: reply to the JS caller, build the goods strings, report tracking
    * events, then signal completion. The caller gets its data even if a later step throws.
    */
   public final void onApiResult(int result, String content) {
      Preconditions.checkNotNull(content, Codec.transform(new byte[]{}, new byte[]{}));
      HashMap<String, Object> map = new HashMap<>();
      LogHelper.logEvent(Codec.transform(new byte[]{}, new byte[]{}) + content,
            Codec.transform(new byte[]{}, new byte[]{}));
      LogHelper.logEvent(Codec.transform(new byte[]{}, new byte[]{}) + this.action,
            Codec.transform(new byte[]{}, new byte[]{}));
      map.put(Codec.transform(new byte[]{}, new byte[]{}), content);
      String actionValue = this.action;
      map.put(Codec.transform(new byte[]{}, new byte[]{}), actionValue);
      // The success map holds two entries, the content returned by the service and the action
      // string.
      this.callback.onResult(IAPResult.success(map));
      StringBuilder sbGoodsId = new StringBuilder();
      StringBuilder sbPrice = new StringBuilder();
      // A null goods list leaves both builders empty, so the reports below get empty id and price
      // strings.
      Iterable vipGoodsList = LocalDataStore.instance.getVipGoods();
      if (vipGoodsList != null) {
         int index = 0;
         for (Object item : vipGoodsList) {
            int nextIndex = index + 1;
            // The index can only go negative after Integer.MAX_VALUE items wrap it. This stops the
            // loop before that happens.
            if (index < 0) {
               CollectionUtils.throwIndexOverflow();
            }

            VipGoods goods = (VipGoods) item;
            // A separator goes before every item except the first. For goods A at 1.99 and B at
            // 2.99, the ids become A, separator, B and the prices become 1.99, separator, 2.99.
            if (index != 0) {
               sbGoodsId.append(Codec.transform(new byte[]{}, new byte[]{}));
               sbPrice.append(Codec.transform(new byte[]{}, new byte[]{}));
            }

            sbGoodsId.append(goods.getGoodsId());
            sbPrice.append(goods.getPrice());
            index = nextIndex;
         }
      }

      LogHelper.logEvent(Codec.transform(new byte[]{}, new byte[]{}) + sbGoodsId,
            Codec.transform(new byte[]{}, new byte[]{}));
      LogHelper.logEvent(Codec.transform(new byte[]{}, new byte[]{}) + sbPrice,
            Codec.transform(new byte[]{}, new byte[]{}));
      // When result is 1, elapsed is 0. Otherwise it is the time since fetchGoods started. For
      // example, startTime 1000 and now 1350 give 350 ms.
      long elapsed = result == 1 ? 0L : System.currentTimeMillis() - this.startTime;
      String countAction = this.action;
      String goodsIds = sbGoodsId.toString();
      Preconditions.checkNotEmpty(goodsIds, Codec.transform(new byte[]{}, new byte[]{}));
      String prices = sbPrice.toString();
      Preconditions.checkNotEmpty(prices, Codec.transform(new byte[]{}, new byte[]{}));
      TrackingEventsKt.reportCountEvent(elapsed, countAction, Codec.transform(new byte[]{}, new byte[]{}), goodsIds, prices);
      String defaultAction = this.action;
      String defaultPrices = sbPrice.toString();
      Preconditions.checkNotEmpty(defaultPrices, Codec.transform(new byte[]{}, new byte[]{}));
      TrackingEventsKt.reportDefault(defaultAction, defaultPrices);
      // This path always passes TRUE. The paired failure callback passes FALSE.
      this.onFinished.invoke(Boolean.TRUE);
   }

   @Override
   public Object invoke(Object var1, Object var2) {
      // var1 is unboxed through Number, so any boxed numeric type is accepted.
      this.onApiResult(((Number) var1).intValue(), (String) var2);
      return Unit.INSTANCE;
   }
}
