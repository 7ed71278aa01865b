package app.analytics3;

import java.util.List;

/** Config values and file names as stored in the "cdb" database. */
public final class CloudCache {
    public static final CloudCache INSTANCE = new CloudCache();

    public static String lookupValue(String key) {
        return CacheStore.lookupValue(key);
    }

    public static List<String> listNames() {
        return CacheStore.listNames();
    }
}
