/*
 * Supplies a ModuleConfig whose enabled state follows a static debug switch and whose name is read
 * from SettingsFacade under fixed encoded keys each time it is asked for. The nested Settings2
 * instance held in defaults is the path both for toggling the switch and for reading the name.
 */
package app.iap.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lxxjandroid.cameraaccts.R;

import app.codec.StringCodec;
import app.common.EventListener;
import app.download3.DownloadManager;
import app.module.ModuleConfig;
import app.settings2.SettingsFacade;
import compat.ColorStateListProvider;
import downloader.impl.NetworkConfig;

public final class AppConfigProvider extends ModuleConfig {
   /**
    * Being static, this one switch covers every instance, and isEnabled returns it whatever
    * context is passed.
    */
   public static boolean debugEnabled;
   public static final AppConfigProvider.Settings2 defaults = new AppConfigProvider.Settings2();
   public static final String firstConstant = StringCodec.transform(new byte[]{}, new byte[]{});
   public static final String secondConstant = StringCodec.transform(new byte[]{}, new byte[]{});

   public static final void setDebugEnabled(boolean enabled) {
      debugEnabled = enabled;
   }

   @Override
   public boolean isEnabled(Context ctx) {
      return debugEnabled;
   }

   @Override
   public Drawable getIcon(Context ctx) {
      return ColorStateListProvider.getDrawable(ctx, R.mipmap.ic_launcher);
   }

   @Override
   public String getName() {
      String value = defaults.getConfigValue();
      return value;
   }

   @Override
   public EventListener getBanner() {
      return null;
   }

   @Override
   public DownloadManager createSettings() {
      // Each call builds a new NetworkConfig.
      return new NetworkConfig();
   }

   @Override
   public int getMaxCount() {
      return R.mipmap.ic_launcher;
   }

   public static final class Settings2 {
      public final void setDebugMode(boolean debug) {
         AppConfigProvider.setDebugEnabled(debug);
      }

      public final String getConfigValue() {
         // The value is read on every getName call, so a changed setting shows up without caching.
         String value = SettingsFacade.accessor.getString(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}), "");
         return value;
      }
   }
}
