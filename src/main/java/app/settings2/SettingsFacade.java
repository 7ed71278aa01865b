/*
 * Read-only front over ConfigCache: every getter passes the key, the optional group and the
 * caller's default straight to ConfigCache, and returns its answer. The same reads are offered in
 * three places (the static and instance methods of the facade, the shared SettingsAccessor, and
 * Companion), so callers can use whichever form they hold. SettingsAccessor also keeps a few
 * objects handed to it in its fields, and opens saved files through the SDK's context.
 */
package app.settings2;

import app.analytics3.AppFiles;
import app.analytics3.ConfigCache;
import app.identity.SdkFacade;

import java.io.InputStream;

/**
 * Typed reads of the remote settings held by {@link ConfigCache}: single keys, and keys of a settings
 * file ({@code group}), in the forms its callers use.
 */
public final class SettingsFacade {
    public static final SettingsFacade INSTANCE = new SettingsFacade();
    /**
     * accessor and reader hold the same object, so a value stored through one is seen through the
     * other.
     */
    public static final SettingsAccessor accessor = new SettingsAccessor();
    public static final SettingsAccessor reader = accessor;
    public static final Companion COMPANION = new Companion();

    /**
     * Set only through setTimeout.
     */
    public long timeout;

    /** Listens for changed setting values. */
    public interface ParamListener {
    }

    /** Listens for changed setting keys. */
    public interface KeyListener {
    }

    /** Log settings of a module. */
    public interface LogParam {
    }

    /** Parameter settings of a module. */
    public interface ParamConfig {
    }

    /**
     * Static, unlike the three-argument getString below, which needs INSTANCE.
     */
    public static int getInt(String key, int defaultValue) {
        return ConfigCache.getIntOrDefault(key, defaultValue);
    }

    public final String getString(String group, String key, String defaultValue) {
        return ConfigCache.getPropertyValue(group, key, defaultValue);
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * A single shared instance whose four setter methods each store their argument in one field,
     * replacing the previous value; despite their names, they only store and neither clear nor
     * register anything.
     */
    public static final class SettingsAccessor {
        public String appKey;
        public LogParam logParam;
        public ParamConfig paramConfig;
        public settings.NetworkConfig networkConfig;

        public final void clearKeys(String appKey) {
            this.appKey = appKey;
        }

        public final void registerListener(LogParam logParam) {
            this.logParam = logParam;
        }

        public final void subscribeKeys(ParamConfig paramConfig) {
            this.paramConfig = paramConfig;
        }

        public final void unregisterListener(settings.NetworkConfig networkConfig) {
            this.networkConfig = networkConfig;
        }

        /**
         * The two-argument form reads a single key, while the three-argument form reads a key
         * inside a settings file named by group.
         */
        public final String getString(String key, String defaultValue) {
            return ConfigCache.getString(key, defaultValue);
        }

        public final String getString(String group, String key, String defaultValue) {
            return ConfigCache.getPropertyValue(group, key, defaultValue);
        }

        public final int getInt(String key, int defaultValue) {
            return ConfigCache.getIntOrDefault(key, defaultValue);
        }

        /**
         * Uses the SDK's context, not a caller's. ByteFileLoader treats a null stream from
         * AppFiles.openStream as no saved file, so callers should check for null too.
         */
        public final InputStream openStream(String path) {
            return AppFiles.openStream(SdkFacade.getContext(), path);
        }
    }

    /**
     * The methods without a group read single keys; the Or methods read a key inside a settings
     * file. Each passes its default on to ConfigCache.
     */
    public static final class Companion {
        public final int getIntValue(String key, int defaultValue) {
            return ConfigCache.getIntOrDefault(key, defaultValue);
        }

        public final String getStringValue(String key, String defaultValue) {
            return ConfigCache.getString(key, defaultValue);
        }

        public final long getLong(String key, long defaultValue) {
            return ConfigCache.getLongOrDefault(key, defaultValue);
        }

        public final int getIntOr(String group, String key, int defaultValue) {
            return ConfigCache.getPropertyInt(group, key, defaultValue);
        }

        public final String getStringOr(String group, String key, String defaultValue) {
            return ConfigCache.getPropertyValue(group, key, defaultValue);
        }

        public final long getLongOr(String group, String key, long defaultValue) {
            return ConfigCache.getPropertyLong(group, key, defaultValue);
        }
    }
}
