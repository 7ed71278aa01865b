/*
 * Failure-side partner of IapJsBridge$ApiCallback, built by fetchGoods with the same start time.
 * It answers the JavaScript callback with a failure and reports the elapsed time with the error.
 * It then calls onFinished with false.
 */
package app.iap.bridge;

import functions.ServiceRegistrant;

import kotlin.Unit;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.json.TrackingEventsKt;

import internal.ArityFunction;

public final class IapJsBridge$PurchaseFailure extends ArityFunction implements ServiceRegistrant {
   public final IAPCommonApi.IAPCallback callback;
   public final ServiceRegistrant<Boolean, Unit> onFinished;
   /**
    * fetchGoods passes its prefix here, so this holds the same string as ApiCallback's action.
    */
   public final String orderNo;
   public final long startTime;

   public IapJsBridge$PurchaseFailure(IAPCommonApi.IAPCallback callback, long startTime, String orderNo, ServiceRegistrant<? super Boolean, Unit> onFinished) {
      super(1);
      this.callback = callback;
      this.startTime = startTime;
      this.orderNo = orderNo;
      this.onFinished = (ServiceRegistrant<Boolean, Unit>) onFinished;
   }

   public final void onPurchaseFailed(String error) {
      // A null error becomes "" in the JS reply. The raw value, which may be null, still goes to
      // the tracking report.
      this.callback.onResult(IAPResult.fail(error == null ? "" : error));
      TrackingEventsKt.reportCountEvent(System.currentTimeMillis() - this.startTime, this.orderNo, error, "", "");
      this.onFinished.invoke(Boolean.FALSE);
   }

   @Override
   public Object invoke(Object var1) {
      this.onPurchaseFailed((String) var1);
      return Unit.INSTANCE;
   }
}
