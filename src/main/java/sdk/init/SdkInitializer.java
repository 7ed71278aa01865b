/*
 * Lifecycle hook whose initialize turns StartupFlags off, then registers with SdkFacade a
 * ReportScheduler whose overrides read per-application values through the captured Application.
 * The vendor and fallback channel come from the current ModuleConfig when one exists and gives a
 * non-null value, otherwise from the ReportScheduler defaults. The other two values join a decoded
 * prefix with DeviceInfoProvider's app name. initIfAllowed flushes SdkFacade only when permitted.
 */
package sdk.init;

import lifecycle.AppLifecycleBase;
import app.codec.Codec;
import app.config2.StartupFlags;
import app.lifecycle2.ModuleConfig;
import app.registrant.DeviceInfoProvider;
import app.report.ReportScheduler;
import app.report.SdkFacade;

import android.app.Application;

import app.check.Preconditions;

public final class SdkInitializer extends AppLifecycleBase {
  public static final String sdkKey = Codec.decode(new byte[]{}, new byte[]{});
  public static final SdkInitializer INSTANCE = new SdkInitializer();

  @Override
  public void initialize(final Application application) {
    StartupFlags.setEnabled(false);

    SdkFacade.register(new ReportScheduler() {
      @Override
      public String getVendor() {
        // The config is looked up on every call, not at registration, so a config set after
        // initialize still takes effect. A null config or a null key falls back to
        // super.getVendor().
        ModuleConfig config = ModuleConfig.DEFAULT.current();
        String appKey = null;
        if (config != null) {
          appKey = config.getAppKey(application);
        }
        return appKey == null ? super.getVendor() : appKey;
      }

      @Override
      public String getFallbackChannel() {
        ModuleConfig config = ModuleConfig.DEFAULT.current();
        String channel = null;
        if (config != null) {
          channel = config.getChannel(application);
        }
        return channel == null ? super.getFallbackChannel() : channel;
      }

      @Override
      public String getAndroidIdFallback() {
        // Reads the app name through DeviceInfoProvider on each call and prefixes it via
        // Preconditions.concat. getSdkName below builds the same string.
        String appName = DeviceInfoProvider.accessor.getInstance().getAppName(application);
        return Preconditions.concat(Codec.decode(new byte[]{}, new byte[]{}), appName);
      }

      @Override
      public String getSdkName() {
        String appName = DeviceInfoProvider.accessor.getInstance().getAppName(application);
        return Preconditions.concat(Codec.decode(new byte[]{}, new byte[]{}), appName);
      }
    });
  }

  public final void initIfAllowed(Application app, boolean isAllowed) {
    // When isAllowed is false, nothing is flushed.
    if (isAllowed) {
      SdkFacade.flush();
    }
  }
}
