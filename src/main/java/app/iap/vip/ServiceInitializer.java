/*
 * Registers an InitCallback with TrackerHolder. Each time the tracker reports, the callback resets
 * the AdSdk preferences and then sends a broadcast intent through BroadcastSender.
 */
package app.iap.vip;

import android.content.Context;
import android.content.Intent;

import app.codec.StringCodec;
import app.core2.AdSdk;
import app.login.TrackerHolder;
import broadcast.BroadcastSender;

public final class ServiceInitializer {
   public static final ServiceInitializer INSTANCE = new ServiceInitializer();

   public final void initServices(Context context) {
      TrackerHolder.setTracker(context, new ServiceInitializer.InitCallback(context));
   }

   public static final class InitCallback implements TrackerHolder.Tracker {
      public final Context context;

      // Flushes stored data, then broadcasts the completion intent
      @Override
      public void track(int status) {
         // The status argument is ignored, so every report takes the same path. The reset always
         // comes before the send.
         AdSdk.builder.getAdSdk().getPrefs().reset();
         BroadcastSender.getInstance(this.context).send(new Intent(StringCodec.transform(new byte[]{}, new byte[]{})));
      }

      public InitCallback(Context context) {
         this.context = context;
      }
   }
}
