/*
 * Handles broadcasts by checking three actions in order and ignores any other action. One action
 * merges each module's CacheStore snapshot with overrides carried in the intent, updates
 * ConfigCache, then notifies SyncManager receivers once per module. A second action hands the
 * intent to applyExtraValues, which compares setting versions and notifies receivers or listeners.
 * The third action evicts and reloads a package's cached properties, then notifies listeners. In
 * both cache-reading paths a long seqId extra, defaulting to 0, picks the snapshot.
 */
package app.analytics3;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.LruCache;

import app.codec.MapWrapper;
import app.settings.SettingEntry;
import app.settings.SettingsFactory;
import app.settings2.SettingKey;
import app.settings2.SettingsKeys;
import app.sync3.SyncManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint({"LongLogTag"})
public final class CloudEventReceiver extends BroadcastReceiver
{
    public static final ConstructorMarker COMPANION = new ConstructorMarker((byte) 0);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ilij.II_2.JJJL("", action)) {
            String[] pkgArray = intent.getStringArrayExtra("");
            // Without the module array the broadcast is dropped before any cache or receiver is
            // touched.
            if (pkgArray == null) {
                return;
            }

            Serializable eventExtra = intent.getSerializableExtra("");
            // An extra that is missing or is not a HashMap leaves overrides null, so only cached
            // values are used.
            HashMap ethOverrides = (HashMap) (!(eventExtra instanceof HashMap) ? null : eventExtra);
            long seqId = intent.getLongExtra("", 0L);
            // updateMap holds each module's merged values for notification, while eventExtraMap
            // gathers override pairs from all modules, so an id overridden in two modules keeps
            // the later module's value.
            HashMap updateMap = new HashMap();
            HashMap eventExtraMap = new HashMap();
            int i = 0;

            for (int count = pkgArray.length; i < count; i++) {
                String module = pkgArray[i];
                CacheStore cacheStore = CacheStore.INSTANCE;
                Map pkgCache = Collections.unmodifiableMap(CacheStore.getCache(module, seqId));
                // The copy takes overrides without altering the snapshot; an override put
                // afterwards replaces a cached value with the same id.
                HashMap combinedMap = new HashMap((Map) pkgCache);
                if (ethOverrides != null) {
                    ArrayList overrides = (ArrayList) ethOverrides.get(module);
                    if (overrides != null) {
                        Iterator overrideIterator = overrides.iterator();

                        while (overrideIterator.hasNext()) {
                            CacheEntry.ParcelablePair pair = (CacheEntry.ParcelablePair) overrideIterator.next();
                            combinedMap.put(pair.id, pair.displayName);
                            eventExtraMap.put(pair.id, pair.displayName);
                        }
                    }
                }

                if (!combinedMap.isEmpty()) {
                    updateMap.put(module, combinedMap);
                }
                ConfigCache configCache = ConfigCache.instance;
                // ConfigCache gets the snapshot without this module's overrides; the overrides are
                // written together after the loop.
                ConfigCache.updateExisting(pkgCache);
            }
            ConfigCache configCache = ConfigCache.instance;
            // Runs after every module's updateExisting and before any receiver is notified, so
            // notifications follow both the cached and the override writes.
            ConfigCache.forcePutAll(eventExtraMap);
            Iterator entryIterator = updateMap.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String key = (String) entry.getKey();
                Map value = (Map) entry.getValue();
                SyncManager syncManager = SyncManager.INSTANCE;
                SyncManager.notifyReceivers(key, value);
            }
        }
        else if (ilij.II_2.JJJL("", action)) {
            applyExtraValues(intent);
        } else if (ilij.II_2.JJJL("", action)) {
            String pkg = intent.getStringExtra("");
            if (pkg == null) {
                pkg = "";
            }
            ConfigCache configCache = ConfigCache.instance;
            if (!TextUtils.isEmpty(pkg)) {
                ConfigCache.missingFiles.remove(pkg);
                LruCache memoryCache = ConfigCache.propertiesCache;
                // Only a package already in propertiesCache is evicted and reloaded through
                // cacheProperties; any other package is just removed from missingFiles.
                if (memoryCache.get(pkg) != null) {
                    memoryCache.remove(pkg);
                    ConfigCache.cacheProperties(pkg);
                }
            }
            SyncManager syncManager = SyncManager.INSTANCE;
            SyncManager.notifyListeners(pkg);
        }
    }

    // Resolves each key of the default module's snapshot to a SettingKey. When SyncManager holds
    // an entry for that key, the entry's Integer value is compared first with the resolver's major
    // version, then with its minor version. Entries that match neither, or that SyncManager lacks,
    // are skipped.
    public static void applyExtraValues(Intent intent) {
        long seqId = intent.getLongExtra("", 0L);
        CacheStore cacheStore = CacheStore.INSTANCE;
        SampleGroup.BarcodeFactory barcodeFactory = SampleGroup.FACTORY;
        Map raw = Collections.unmodifiableMap(
                CacheStore.getCache(SampleGroup.getDefaultModuleName(), seqId));

        Iterator iter = raw.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();

            SettingsKeys.KeyResolver resolver = SettingsKeys.resolver;
            SettingKey settingsKey = resolver.resolve(key);
            SyncManager syncManager = SyncManager.INSTANCE;
            if (SyncManager.getCacheEntries().containsKey(settingsKey)) {
                SettingEntry settingEntry = (SettingEntry) SyncManager.getCacheEntries().get(settingsKey);
                Integer entryVersion = null;
                if (settingEntry != null) {
                    entryVersion = (Integer) settingEntry.getValue();
                }

                int majorVersion = resolver.getVersionMajor();
                // A non-null entryVersion means settingEntry was found, so the dereferences below
                // never see null; if major and minor versions are equal, only this branch runs.
                if (entryVersion != null && entryVersion == majorVersion) {
                    CacheStore valueStore = CacheStore.INSTANCE;
                    CharSequence cachedValue = CacheStore.lookupValue((String) settingEntry.getKey());
                    boolean missing;
                    if (cachedValue != null && cachedValue.length() != 0) {
                        missing = false;
                    } else {
                        missing = true;
                    }

                    // Receivers are notified only when CacheStore holds no value, or an empty one,
                    // for the entry's key.
                    if (missing) {
                        SyncManager.notifyReceivers((String) settingEntry.getName(),
                                MapWrapper.wrap(SettingsFactory.create(settingEntry.getKey(), value)));
                        // 打点
                        Analytics analytics = Analytics.instance;
                        Analytics.logNotification(resolver.getVersionMajor(),
                                (String) settingEntry.getName(), key + "" + value);
                    }
                } else {
                    int minorVersion = resolver.getVersionMinor();
                    if (entryVersion != null && entryVersion == minorVersion) {
                        String name = (String) settingEntry.getName();
                        // Minor-version entries notify listeners by name and pass no value.
                        SyncManager.notifyListeners(name);
                        Analytics analytics = Analytics.instance;
                        Analytics.logNotification(resolver.getVersionMinor(), name, "");
                    }
                }


            }
        }

    }

    public static final class ConstructorMarker {
        public ConstructorMarker(byte marker) {
            this();
        }

        public ConstructorMarker() {
        }
    }
}
