package app.sync3;

import android.content.Context;
import android.content.Intent;

import app.analytics3.BundleStatsReporter;
import app.analytics3.CacheStore;
import app.analytics3.ConfigCache;
import app.analytics3.ExperimentManager;
import app.analytics3.SampleGroup;
import app.analytics5.Analytics;
import app.identity.SdkFacade;
import app.settings.SettingEntry;
import app.settings2.SettingKey;
import app.settings2.SettingsEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hub of the remote config: the app reads values and config files through it (as the analytics
 * report sink) and registers for updates of modules and files, which it hands on when they change.
 */
public final class SyncManager implements Analytics.ReportSink {
    public static final SyncManager INSTANCE = new SyncManager();
    public static final Map<SettingKey, SettingEntry> cacheEntries = new HashMap<>();
    public static SettingsEntry config;
    private static final List<Registration<SdkFacade.MapCallback>> receivers = new CopyOnWriteArrayList<>();
    private static final List<Registration<SdkFacade.StringCallback>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Opens the config database, becomes the analytics report sink, adds the config stats to the
     * launch bundle and starts listening for experiment broadcasts.
     */
    public static void start() {
        if (CacheStore.provider != null) {
            return;
        }
        CacheStore.initDatabase();
        Analytics.setReportSink(INSTANCE);
        Analytics.addCollector(new BundleStatsReporter());
        ExperimentManager.INSTANCE.registerReceiver();
    }

    public static boolean isActive() {
        return CacheStore.provider != null;
    }

    public static SettingsEntry getConfig() {
        return config;
    }

    public static Map<SettingKey, SettingEntry> getCacheEntries() {
        return cacheEntries;
    }

    /** For 20 s from the SDK's install time only the app's own module is synced. */
    public static boolean isWithinWindow() {
        return System.currentTimeMillis() - SdkFacade.getInstallTime() <= 20000;
    }

    public static HashSet<String> getAllowedSet() {
        HashSet<String> names = new HashSet<>();
        names.add(SampleGroup.getDefaultModuleName());
        return names;
    }

    /** The app's own module and every module a callback registered for. */
    public static HashSet<String> getTags() {
        HashSet<String> names = getAllowedSet();
        for (Registration<SdkFacade.MapCallback> r : receivers) {
            names.addAll(r.names);
        }
        return names;
    }

    /** Adds the use counts of config keys. */
    public static void sendStats(Map<String, Integer> counts) {
        CacheStore.saveStats(counts);
    }

    /** Adds the use counts of config files. */
    public static void reportMap(Map<String, Integer> counts) {
        CacheStore.saveCounts(counts);
    }

    /** Hands a module's changed values to the callbacks registered for it. */
    public static void notifyReceivers(String module, Map<String, String> values) {
        for (Registration<SdkFacade.MapCallback> r : receivers) {
            if (r.names.contains(module)) {
                r.callback.onResult(module, values);
            }
        }
    }

    /** Tells the callbacks registered for a config file that it changed. */
    public static void notifyListeners(String name) {
        for (Registration<SdkFacade.StringCallback> r : listeners) {
            if (r.names.contains(name)) {
                r.callback.onValue(name);
            }
        }
    }

    /** A config file was saved: it is read again and its listeners are told. */
    public static void sendMessage(String fileName) {
        ConfigCache.missingFiles.remove(fileName);
        ConfigCache.cacheProperties(fileName);
        notifyListeners(fileName);
    }

    /**
     * Tells the app's processes (CloudEventReceiver) that config entries were stored at this time.
     * The action and extra names are hidden strings, which decode to empty text here.
     */
    public static void broadcastTime(Context context, long time) {
        Intent intent = new Intent("");
        intent.setPackage(context.getPackageName());
        intent.putExtra("", time);
        context.sendBroadcast(intent);
    }

    @Override
    public void logEvent(SdkFacade.MapCallback callback, String... modules) {
        receivers.add(new Registration<>(callback, modules));
    }

    @Override
    public void logResult(SdkFacade.StringCallback callback, String... files) {
        listeners.add(new Registration<>(callback, files));
    }

    @Override
    public String getConfig(String file, String key, String defaultValue) {
        return ConfigCache.getPropertyValue(file, key, defaultValue);
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return ConfigCache.getString(key, defaultValue);
    }

    private static final class Registration<T> {
        final T callback;
        final List<String> names = new ArrayList<>();

        Registration(T callback, String... names) {
            this.callback = callback;
            for (String name : names) {
                this.names.add(name);
            }
        }
    }
}
