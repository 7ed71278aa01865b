/*
 * Contract for app and device metadata: names, version, channel, model, platform, SDK level,
 * resource ids, keys, build type, package name and two settings listeners. It is served by
 * whichever implementation sits in LockRegistry under DeviceInfoProvider.class.
 * ProviderAccessor.getInstance holds the registry lock only while reading the map. It turns a
 * missing or wrongly typed entry into a SafeRuntimeException named after the interface. Every
 * lookup, including those made through DeviceInfoFacade, takes the lock again, so callers that
 * read many values can keep one instance.
 */
package app.registrant;

import android.content.Context;

import app.util.LockRegistry;
import app.util.SafeRuntimeException;

import java.util.concurrent.locks.Lock;

public interface DeviceInfoProvider {

    public static final class ProviderAccessor {
        public static final ProviderAccessor INSTANCE = new ProviderAccessor();

        // Looks up the registered implementation under the registry lock.
        public final DeviceInfoProvider getInstance() {
            LockRegistry registry = LockRegistry.instance;
            Lock configLock = registry.getRegistryLock();
            configLock.lock();
            DeviceInfoProvider instance = null;
            try {
                Object raw = registry.getClassInstances().get(DeviceInfoProvider.class);
                // The instanceof test makes a wrongly typed entry behave like a missing one.
                instance = (DeviceInfoProvider) (raw instanceof DeviceInfoProvider ? raw : null);
            } finally {
                configLock.unlock();
            }

            // The check runs after the lock is released, so a failed lookup never leaves the
            // registry locked.
            if (instance == null) {
                String className = DeviceInfoProvider.class.getName();
                throw new SafeRuntimeException(className);
            }
            return instance;
        }
    }

    public static final ProviderAccessor accessor = ProviderAccessor.INSTANCE;

    String getAppName(Context context);

    int getAppNameRes(Context context);

    String getVersionName(Context context);

    String getChannelName(Context context);

    String getDeviceModel(Context context);

    String getPlatformName();

    int getMinSdkVersion(Context context);

    int getIconRes(Context context);

    String getSecretKey(Context context);

    String getAppId(Context context);

    String getBuildType(Context context);

    app.settings2.SettingsFacade.ParamListener getParamListener(Context context);

    app.settings2.SettingsFacade.KeyListener getKeyListener(Context context);

    String getPackageName(Context context);
}
