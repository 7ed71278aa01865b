package app.lifecycle2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.locks.Lock;

import app.settings2.SettingsFacade;
import app.util.LockRegistry;
import crash.CrashHandler;

/**
 * The configuration a module registers in the lock registry: whether it is enabled, its services,
 * and the optional settings, key and channel it gives the start-up.
 */
public interface ModuleConfig {
    Lookup DEFAULT = new Lookup();

    boolean isEnabled();

    List<CrashHandler> getServices(Context context);

    default SettingsFacade.LogParam getLogConfig(Context context) {
        return null;
    }

    default SettingsFacade.ParamConfig getConfig(Context context) {
        return null;
    }

    default String getAppKey(Context context) {
        return null;
    }

    default String getChannel(Context context) {
        return null;
    }

    final class Lookup {
        // Returns the config registered in the lock registry, or null if there is none.
        public final ModuleConfig get() {
            LockRegistry registry = LockRegistry.instance;
            Lock lock = registry.getRegistryLock();
            lock.lock();
            try {
                Object config = registry.getClassInstances().get(ModuleConfig.class);
                return config instanceof ModuleConfig ? (ModuleConfig) config : null;
            } finally {
                lock.unlock();
            }
        }

        public final ModuleConfig current() {
            return get();
        }
    }

    final class DefaultImpls {
        public static List<CrashHandler> defaultServices(ModuleConfig config, Context context) {
            return null;
        }

        public static boolean defaultEnabled(ModuleConfig config) {
            return true;
        }
    }
}
