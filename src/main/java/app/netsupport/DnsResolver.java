/*
 * Caches the last non-empty address list for each key in a thread-safe map and returns it from
 * fallback.
 */
package app.netsupport;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers the addresses each host last resolved to, and gives them back when a lookup fails.
 */
public final class DnsResolver {
    private static final Map<String, List<InetAddress>> lastKnown = new ConcurrentHashMap<>();

    /**
     * Stores a copy, so later changes to resolved don't reach the cache; a null or empty result
     * leaves the old entry in place and is returned as given. fallback reads by hostname, so it
     * finds this entry only when key equals that hostname.
     */
    public static List<InetAddress> merge(String hostname, String key, List<InetAddress> resolved) {
        if (resolved != null && !resolved.isEmpty()) {
            lastKnown.put(key, new ArrayList<>(resolved));
        }
        return resolved;
    }

    public static List<InetAddress> fallback(String hostname) {
        List<InetAddress> known = lastKnown.get(hostname);
        return known == null ? Collections.<InetAddress>emptyList() : known;
    }
}
