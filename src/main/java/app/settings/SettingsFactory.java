package app.settings;

import java.util.AbstractMap;
import java.util.Map;

/** Makes one key and value pair of a config update. */
public final class SettingsFactory {
    public static Map.Entry<Object, String> create(Object key, String value) {
        return new AbstractMap.SimpleEntry<>(key, value);
    }
}
