/*
 * Initialises AppContext and installs a listener that passes every logged code and bundle
 * unchanged to EventReporter.reportCodeWithBundle.
 */
package app.iap.vip;

import android.content.Context;
import android.os.Bundle;

import app.analytics6.EventReporter;
import app.identity.AppContext;

public final class EventBridge {
   public static final EventBridge INSTANCE = new EventBridge();

   public final void register(Context context) {
      AppContext.init(context);
      // onLogEvent is static, so this method reference holds no instance.
      AppContext.setListener(EventBridge::onLogEvent);
   }

   public static final void onLogEvent(int code, Bundle bundle) {
      EventReporter.reportCodeWithBundle(code, bundle);
   }
}
