/*
 * Zero-argument action that runs a success callback only when purchasing is allowed. It reads
 * IapJsBridge.canPurchase and then goes through checkVipThen. customActions hands it to loadAd as
 * the follow-up step.
 */
package app.iap.bridge;

import functions.Accessible;

import kotlin.Unit;

import internal.ArityFunction;

public final class IapJsBridge$CheckVipAndRun extends ArityFunction implements Accessible {
   public final IapJsBridge this$0;
   public final Accessible<Unit> onSuccess;

   public IapJsBridge$CheckVipAndRun(IapJsBridge var2, Accessible<Unit> var3) {
      super(0);
      this.this$0 = var2;
      this.onSuccess = var3;
   }

   /**
    * When canPurchase is false, onSuccess is never run.
    */
   public final void checkVipAndInvoke() {
      if (IapJsBridge.access$canPurchase(this.this$0)) {
         IapJsBridge.access$checkVipThen(this.this$0, this.onSuccess);
      }

   }

   @Override
   public Object invoke() {
      this.checkVipAndInvoke();
      return Unit.INSTANCE;
   }
}
