/*
 * Startup hook that, unless a module config disables it, builds an SDK configuration from
 * SdkFacade values, initializes the event sender, reads the app's version name through
 * DeviceInfoProvider and hands both to ConfigInitializer before calling Reporter.report. A single
 * shared INSTANCE is exposed.
 */
package app.startup;

import app.codec.Codec;

import app.registrant.DeviceInfoProvider;

import android.app.Application;

import util.Preconditions;

import config.ConfigBuilder;

import config.ConfigInitializer;

import app.identity.SdkFacade;

import events.EventSender;

import report.Reporter;

import lifecycle.AppLifecycleBase;

import app.lifecycle2.ModuleConfig;

public final class AppInitializer extends AppLifecycleBase {
   public static final String STRING_KEY = Codec.transform(new byte[]{}, new byte[]{});
   public static final AppInitializer INSTANCE = new AppInitializer();

   @Override
   public void initialize(Application application) {
      ModuleConfig module = ModuleConfig.DEFAULT.get();
      // Runs when no module config is present or it is enabled
      boolean enabled = module == null ? true : module.isEnabled();
      if (enabled) {
         ConfigBuilder builder = new ConfigBuilder();
         String id = SdkFacade.getChannel();
         // Preconditions.firstNonEmpty picks the app key from the encoded value and the channel
         // id.
         builder.setAppKey(Preconditions.firstNonEmpty(Codec.transform(new byte[]{}, new byte[]{}), id));
         builder.setVersionName(SdkFacade.getVersionName());
         builder.setTestMode(SdkFacade.isTestMode());
         // id is reused here: from now on it holds the build id passed to EventSender.init, not
         // the channel.
         id = SdkFacade.getBuildId();
         EventSender.init(application, Codec.transform(new byte[]{}, new byte[]{}), id);
         String versionName = DeviceInfoProvider.accessor.getInstance().getVersionName(application);
         // A null version name is replaced with an empty string so ConfigInitializer.init never
         // receives null.
         if (versionName == null) {
            versionName = "";
         }

         ConfigInitializer.init(application, versionName, false, builder);
         Reporter.report();
      }
   }
}
