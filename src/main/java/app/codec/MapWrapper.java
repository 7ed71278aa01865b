package app.codec;

import java.util.HashMap;
import java.util.Map;

/** Wraps one key and value pair as a map of strings. */
public final class MapWrapper {
    public static Map<String, String> wrap(Map.Entry<?, String> entry) {
        Map<String, String> map = new HashMap<>();
        map.put(String.valueOf(entry.getKey()), entry.getValue());
        return map;
    }
}
