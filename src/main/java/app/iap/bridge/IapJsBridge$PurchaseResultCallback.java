/*
 * Handles the outcome of the VIP goods check that showPurchaseOrder starts. It first builds a
 * tracking event tagged for success or failure, carrying the elapsed time and the SDK api key. It
 * then dismisses the progress dialog that showPurchaseOrder showed. On failure it reports profit
 * data and runs onDone directly. On success it shows a toast and passes onDone to
 * IapJsBridge.requireLogin.
 */
package app.iap.bridge;

import functions.Accessible;
import functions.ServiceRegistrant;

import kotlin.Unit;

import app.codec.Codec;
import app.event2.FullEventBundle;
import app.event2.LogHelper;
import app.core2.AdSdk;
import app.core2.StringIds;
import app.json.AppUtils;
import app.json.TrackingEventsKt;

import internal.ArityFunction;

public final class IapJsBridge$PurchaseResultCallback extends ArityFunction implements ServiceRegistrant {
   public final long startTime;
   public final IapJsBridge this$0;
   public final String orderNo;
   /**
    * In the shown caller this receives the goods id, and orderNo receives the API prefix.
    */
   public final String channel;
   public final double price;
   public final String currency;
   public final Accessible<Unit> onDone;

   public IapJsBridge$PurchaseResultCallback(long var2, IapJsBridge var4, String var5, String var6, double var7, String var9, Accessible<Unit> var10) {
      super(1);
      this.startTime = var2;
      this.this$0 = var4;
      this.orderNo = var5;
      this.channel = var6;
      this.price = var7;
      this.currency = var9;
      this.onDone = var10;
   }

   public final void onPurchaseResult(boolean success) {
      FullEventBundle event = new FullEventBundle()
            .setDetail(Codec.transform(new byte[]{}, new byte[]{}))
            .setTimestamp(System.currentTimeMillis() - this.startTime);
      // The success and failure branches each fill the same six-byte buffer, which selects the
      // event tag.
      byte[] bs = new byte[6];
      String tag;
      if (success) {
         bs[0] = 41;
         bs[1] = 83;
         bs[2] = -92;
         bs[3] = 88;
         bs[4] = -30;
         bs[5] = -100;
         tag = Codec.transform(bs, new byte[]{});
      } else {
         bs[0] = 108;
         bs[1] = 105;
         bs[2] = 11;
         bs[3] = -34;
         bs[4] = 116;
         bs[5] = -91;
         tag = Codec.transform(bs, new byte[]{});
      }
      // String.valueOf turns a null api key into the text "null" instead of failing.
      event.setTag(tag).setCategory(String.valueOf(AdSdk.builder.getInstance().getApiKey())).build().build();
      this.this$0.getProgressDialog().dismiss();
      // On failure, onDone may be null and is then skipped. On success, requireLogin decides
      // whether onDone runs. Its authorized branch calls only postPayResult(1) and never runs
      // onDone.
      if (!success) {
         LogHelper.logMessageDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
         TrackingEventsKt.reportProfit(this.orderNo, this.this$0.getCurrentRoomId(), this.channel, this.price, this.currency,
               Codec.transform(new byte[]{}, new byte[]{}));
         Accessible<Unit> done = this.onDone;
         if (done != null) {
            done.invoke();
         }

      } else {
         LogHelper.logMessageDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
         AppUtils.showToast(this.this$0.getActivity(), this.this$0.getActivity().getString(StringIds.purchaseSuccess));
         IapJsBridge.access$requireLogin(this.this$0, this.onDone);
      }
   }

   @Override
   public Object invoke(Object var1) {
      this.onPurchaseResult((Boolean) var1);
      return Unit.INSTANCE;
   }
}
