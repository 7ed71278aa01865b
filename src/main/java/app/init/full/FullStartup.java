/*
 * Runs the full startup path. It first clears a set of keys through SettingsFacade's shared
 * accessor. When ModuleConfig.DEFAULT yields a config, it then hands that config's log parameter
 * and key config to the same accessor, skipping whichever one comes back null. It finishes by
 * building a NetworkConfig bound to the Application and passing it to the accessor's
 * unregisterListener. The accessor is the only state these steps share, and the clearing call
 * comes before anything is registered or subscribed on it.
 */
package app.init.full;

import app.codec.Codec;
import app.registrant.DeviceInfoProvider;
import app.lifecycle2.ModuleConfig;
import settings.NetworkConfig;
import app.settings2.SettingsFacade;

import android.app.Application;

import java.util.List;

public final class FullStartup extends lifecycle.AppLifecycleBase {
    public static final FullStartup INSTANCE = new FullStartup();

    @Override
    public void initialize(Application app) {
        SettingsFacade.SettingsAccessor accessor = SettingsFacade.accessor;
        accessor.clearKeys(Codec.transform(new byte[]{}, new byte[]{}));
        // get() may return null, and then both the log listener and the key subscription are
        // skipped, leaving only the clearing and network steps.
        ModuleConfig moduleConfig = ModuleConfig.DEFAULT.get();
        if (moduleConfig != null) {
            SettingsFacade.LogParam logParam = moduleConfig.getLogConfig(app);
            if (logParam != null) {
                accessor.registerListener(logParam);
            }
            SettingsFacade.ParamConfig paramConfig = moduleConfig.getConfig(app);
            if (paramConfig != null) {
                accessor.subscribeKeys(paramConfig);
            }
        }
        // Each value is the app name between an encoded prefix and suffix.
        NetworkConfig networkConfig = new NetworkConfig() {
            @Override
            public String getHost() {
                // The app name is fetched from DeviceInfoProvider on every call instead of being
                // cached, so each getter reflects the provider's current answer for the captured
                // app.
                return Codec.transform(new byte[]{}, new byte[]{}) + DeviceInfoProvider.accessor.getInstance().getAppName(app) + Codec.transform(new byte[]{}, new byte[]{});
            }

            @Override
            public String getBaseUrl() {
                return Codec.transform(new byte[]{}, new byte[]{}) + DeviceInfoProvider.accessor.getInstance().getAppName(app) + Codec.transform(new byte[]{}, new byte[]{});
            }

            @Override
            public String getApiUrl() {
                return Codec.transform(new byte[]{}, new byte[]{}) + DeviceInfoProvider.accessor.getInstance().getAppName(app) + Codec.transform(new byte[]{}, new byte[]{});
            }

            @Override
            public List<String> getHeaders() {
                // Headers come back as null, not as an empty list, so callers must check for null.
                return null;
            }

            @Override
            public String getUserAgent() {
                return Codec.transform(new byte[]{}, new byte[]{}) + DeviceInfoProvider.accessor.getInstance().getAppName(app) + Codec.transform(new byte[]{}, new byte[]{});
            }
        };
        accessor.unregisterListener(networkConfig);
    }
}
