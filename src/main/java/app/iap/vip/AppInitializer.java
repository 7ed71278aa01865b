/*
 * Runs the three startup steps in a fixed order: event forwarding first, then account setup, then
 * service tracking.
 */
package app.iap.vip;

import android.content.Context;

public final class AppInitializer {
   public static final AppInitializer INSTANCE = new AppInitializer();

   public final void initAll(Context context) {
      EventBridge.INSTANCE.register(context);
      TaskInitializer.INSTANCE.initTasks(context);
      ServiceInitializer.INSTANCE.initServices(context);
   }
}
