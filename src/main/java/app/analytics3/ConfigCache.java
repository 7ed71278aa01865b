/*
 * Resolves configuration values by key through an LRU value cache, falling back to CloudCache and
 * marking misses in missingKeys until an update clears them. A second path reads keys from
 * property files opened by AppFiles and decoded by DecodingStream, caching each loaded Properties
 * and recording files that fail to load. Typed getters wrap both paths and return the caller's
 * default on a missing or unparseable value. The update methods write into or evict from the
 * shared static caches. Each successful property-file read is counted by a UsageReporter that
 * sends batches to SyncManager on the main thread.
 */
package app.analytics3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import app.identity.SdkFacade;
import app.sync3.SyncManager;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConfigCache {
    /**
     * Capped at 500 entries, each counting as one; LruCache rejects null keys and values, so maps
     * passed to the put methods need non-null entries.
     */
    public static final LruCache<String, String> valueCache = new LruCache<>(500);
    // Sized by the number of properties held in each loaded file.
    public static final LruCache<String, Properties> propertiesCache = new LruCache<String, Properties>(500) {
        @Override
        public final int sizeOf(String str, Properties properties) {
            // The cap therefore limits the total properties across cached files; a file of, say,
            // 600 properties is evicted as soon as it is put and is loaded again on its next read.
            return properties.size();
        }
    };
    // Keys found to have no value; looked up again only after they are updated.
    public static final CopyOnWriteArraySet<String> missingKeys = new CopyOnWriteArraySet<>();
    // Property files that could not be loaded.
    public static final HashSet<String> missingFiles = new HashSet<>();
    /**
     * Forwards each flushed batch of counts to SyncManager.sendStats.
     */
    public static final UsageReporter trackingHandler = new UsageReporter() {
        @Override
        public final void flush(HashMap<String, Integer> map) {
            SyncManager syncManager = SyncManager.INSTANCE;
            SyncManager.sendStats(map);
        }
    };
    /**
     * Receives the per-file read counts from getPropertyValue and forwards each batch to
     * SyncManager.reportMap.
     */
    public static final UsageReporter flushHandler = new UsageReporter() {
        @Override
        public final void flush(HashMap<String, Integer> map) {
            SyncManager syncManager = SyncManager.INSTANCE;
            SyncManager.reportMap(map);
        }
    };
    public static final ConfigCache instance = new ConfigCache();

    /**
     * Replaces only keys already cached, judged against a snapshot taken before the loop, but
     * clears the missing mark for every key; for {x=1, y=2} with only x cached, x becomes 1 and y
     * is looked up on its next read.
     */
    public static final void updateExisting(Map<String, String> map) {
        Map<String, String> mapSnapshot = valueCache.snapshot();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (mapSnapshot.containsKey(key)) {
                valueCache.put(key, value);
            }
            missingKeys.remove(key);
        }
    }

    /**
     * A file that fails to load leaves both propertiesCache and missingFiles untouched.
     */
    public static final void cacheProperties(String str) {
        Properties propertiesLoadProperties = loadProperties(str);
        if (propertiesLoadProperties != null) {
            propertiesCache.put(str, propertiesLoadProperties);
        }
    }

    /**
     * The default goes down as a string so a missing key parses back to it; text such as 12x
     * throws inside the try and also yields the default.
     */
    public static final long getLongOrDefault(String str, long j) {
        long j2;
        try {
            String string = getString(str, String.valueOf(j));
            j2 = string != null ? Long.parseLong(string) : j;
        } catch (Exception e) {
            j2 = j;
        }
        return j2;
    }

    /**
     * Checks run in order: a key marked missing or an empty key returns the default, then the
     * cache is tried, then fetchString, whose hit is cached.
     */
    public static final String getString(String str, String str2) {
        if (missingKeys.contains(str)) {
            return str2;
        }
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        String str3 = valueCache.get(str);
        if (str3 == null && (str3 = app.analytics3.ConfigCache.fetchString(str)) != null) {
            valueCache.put(str, str3);
        }
        app.analytics3.ExperimentManager experimentManager = app.analytics3.ExperimentManager.INSTANCE;
        // Experiment matching begins for every key that passes the two early returns, whether or
        // not a value was found.
        app.analytics3.ExperimentManager.beginMatchingExperiments(str);
        if (str3 == null) {
            return str2;
        }
        return str3;
    }

    /**
     * Keys with an experiment return null without being marked missing, so each later getString
     * tries them again; a CloudCache miss is marked and skipped until an update clears it.
     */
    public static final String fetchString(String str) {
        app.analytics3.ExperimentManager experimentManager = app.analytics3.ExperimentManager.INSTANCE;
        if (app.analytics3.ExperimentManager.hasExperiment(str)) {
            return null;
        }
        app.analytics3.CloudCache cloudCache = app.analytics3.CloudCache.INSTANCE;
        String stringLookupValue = app.analytics3.CloudCache.lookupValue(str);
        if (stringLookupValue != null) {
            return stringLookupValue;
        }
        missingKeys.add(str);
        return null;
    }

    public static final double getDoubleOrDefault(String str, double d) {
        double dParseDouble;
        try {
            String string = getString(str, String.valueOf(d));
            dParseDouble = string != null ? Double.parseDouble(string) : d;
        } catch (Exception e) {
            dParseDouble = d;
        }
        return dParseDouble;
    }

    /**
     * Writes every entry but leaves missingKeys alone, so a key already marked missing still gets
     * getString's default.
     */
    public static final void putEntries(List<app.analytics3.CacheEntry> list) {
        for (app.analytics3.CacheEntry cacheEntry : list) {
            valueCache.put(cacheEntry.name, cacheEntry.value);
        }
    }

    /**
     * Drops values from the value cache only; the next getString for such a key fetches it again.
     */
    public static final void evictKeys(Set<String> set) {
        for (String str : set) {
            valueCache.remove(str);
        }
    }

    /**
     * Returns the default for an empty key, a name not ending in .prop, or a file already known to
     * fail; otherwise reads from the cached or freshly loaded Properties.
     */
    public static final String getPropertyValue(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str2)) {
            return str3;
        }
        if (!str.endsWith(".prop")) {
            return str3;
        }
        HashSet<String> hashSet = missingFiles;
        if (hashSet.contains(str)) {
            return str3;
        }
        if (TextUtils.isEmpty(str)) {
            return str3;
        }
        Properties properties = propertiesCache.get(str);
        if (properties == null) {
            properties = loadProperties(str);
            if (properties != null) {
                propertiesCache.put(str, properties);
            }
        }
        if (properties == null) {
            // Remembering the failure makes later reads of this file return the default without
            // another load.
            hashSet.add(str);
            return str3;
        }
        // Counts are kept per file name, not per key.
        flushHandler.recordUse(str);
        return properties.getProperty(str2, str3);
    }

    /**
     * A missing key or file gives back the default's string, which parses to j; non-numeric text
     * is caught as NumberFormatException.
     */
    public static final long getPropertyLong(String str, String str2, long j) {
        String propertyValue = getPropertyValue(str, str2, String.valueOf(j));
        if (propertyValue == null) {
            return j;
        }
        try {
            return Long.parseLong(propertyValue);
        } catch (NumberFormatException e) {
            return j;
        }
    }

    public static final int getIntOrDefault(String str, int i) {
        try {
            String str2 = getString(str, String.valueOf(i));
            return TextUtils.isEmpty(str2) ? i : Integer.parseInt(str2);
        } catch (Exception e) {
            return i;
        }
    }

    /**
     * Unlike updateExisting, stores every pair whether cached or not and clears its missing mark.
     */
    public static final void forcePutAll(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            valueCache.put(key, value);
            missingKeys.remove(key);
        }
    }

    /**
     * Returns null when there is no context or stream, or on any exception while decoding or
     * parsing; the decoded bytes are read as UTF-8.
     */
    public static final Properties loadProperties(String str) {
        Context context = SdkFacade.getContext();
        try {
            if (context == null) {
                return null;
            }
            InputStream inputStream = AppFiles.openStream(context, str);
            if (inputStream == null) {
                return null;
            }
            Properties properties = new Properties();
            DecodingStream decodingStreamDecode = new DecodingStream(inputStream).decode();
            properties.load(new InputStreamReader(decodingStreamDecode, "utf8"));
            decodingStreamDecode.close();
            return properties;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clearing both the value and the missing mark makes the next getString look the key up
     * afresh.
     */
    public static final void removeEntries(ArrayList<app.analytics3.CacheEntry> arrayList) {
        for (app.analytics3.CacheEntry cacheEntry : arrayList) {
            valueCache.remove(cacheEntry.name);
            missingKeys.remove(cacheEntry.name);
        }
    }

    /**
     * Loads every name CloudCache lists, without the .prop check or failure tracking that
     * getPropertyValue applies.
     */
    public static final void preloadAll() {
        app.analytics3.CloudCache cloudCache = app.analytics3.CloudCache.INSTANCE;
        Iterator<String> it = app.analytics3.CloudCache.listNames().iterator();
        while (it.hasNext()) {
            cacheProperties(it.next());
        }
    }

    public static final int getPropertyInt(String str, String str2, int i) {
        String propertyValue = getPropertyValue(str, str2, String.valueOf(i));
        if (propertyValue == null) {
            return i;
        }
        try {
            return Integer.parseInt(propertyValue);
        } catch (NumberFormatException e) {
            return i;
        }
    }

    // Counts uses per key and hands them on in batches on the main thread.
    public abstract static class UsageReporter extends Handler {
        public static final ConstructorTag companion = new ConstructorTag((byte) 0);
        public final ConcurrentHashMap<String, Integer> pendingCounts = new ConcurrentHashMap<>();
        public static final long flushDelayMs = 300000L;

        /**
         * Bound to the main looper, so handleMessage and flush run on the main thread.
         */
        public UsageReporter() {
            super(Looper.getMainLooper());
        }

        public abstract void flush(HashMap<String, Integer> map);

        /**
         * Each use restarts a 300000 ms timer, so a batch flushes five minutes after the last use;
         * once 50 distinct keys are pending, the flush message goes to the front of the queue
         * instead.
         */
        public final void recordUse(String str) {
            Integer numValueOf = this.pendingCounts.get(str);
            if (numValueOf == null) {
                this.pendingCounts.put(str, 1);
            } else {
                this.pendingCounts.put(str, Integer.valueOf(numValueOf.intValue() + 1));
            }
            if (this.pendingCounts.size() >= 50) {
                removeMessages(2);
                sendMessageAtFrontOfQueue(obtainMessage(2));
                return;
            }
            removeMessages(2);
            sendEmptyMessageDelayed(2, flushDelayMs);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message == null) {
                return;
            }
            int i = message.what;
            if (2 == i && !this.pendingCounts.isEmpty()) {
                flush(new HashMap<>(this.pendingCounts));
                this.pendingCounts.clear();
            }
        }

        public static final class ConstructorTag {
            public ConstructorTag(byte b) {
                this();
            }

            public ConstructorTag() {
            }
        }
    }
}
