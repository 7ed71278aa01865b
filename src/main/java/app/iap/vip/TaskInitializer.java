/*
 * Initialises AccountSdk with the given context and a new BundleCallbackForwarder, which is the
 * account setup step that AppInitializer runs second.
 */
package app.iap.vip;

import android.content.Context;

import app.bridge2.BundleCallbackForwarder;
import app.login.AccountSdk;

public final class TaskInitializer {
   public static final TaskInitializer INSTANCE = new TaskInitializer();

   public final void initTasks(Context context) {
      AccountSdk.INSTANCE.init(context, new BundleCallbackForwarder());
   }
}
