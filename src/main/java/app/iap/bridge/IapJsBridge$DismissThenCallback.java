/*
 * Zero-argument wrapper that resets LocalDataStore and then runs the given callback. purchaseGoods
 * uses it to wrap the caller's pay-failure callback.
 */
package app.iap.bridge;

import functions.Accessible;

import kotlin.Unit;

import app.store.LocalDataStore;

import internal.ArityFunction;

public final class IapJsBridge$DismissThenCallback extends ArityFunction implements Accessible {
   public final Accessible<Unit> next;

   public IapJsBridge$DismissThenCallback(Accessible<Unit> var2) {
      super(0);
      this.next = var2;
   }

   /**
    * The reset happens before next runs, so next sees the store already reset.
    */
   public final void dismissAndInvoke() {
      LocalDataStore.instance.reset();
      this.next.invoke();
   }

   @Override
   public Object invoke() {
      this.dismissAndInvoke();
      return Unit.INSTANCE;
   }
}
