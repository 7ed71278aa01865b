/*
 * Resolves one ConfigEntry from system properties by trying each row of configKeys in order, and
 * keeps the first usable result in a static field for the life of the process. Each row gives a
 * name key at index 0, a value key at index 1 and a literal fallback at index 2. getConfig checks
 * the cache, then locks and checks again, so the lookup runs only once. When no row qualifies, the
 * cache holds an entry of three empty strings.
 */
package app.device2;

import android.text.TextUtils;

import app.codec.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {
    public static final String[][] configKeys = {
    };

    /**
     * Null until the first getConfig call finishes; nothing resets it afterwards.
     */
    public static ConfigEntry cachedConfig = null;

    public static ConfigEntry getConfig() {
        if (cachedConfig == null) {
            synchronized (RemoteConfig.class) {
                if (cachedConfig == null) {
                    SystemProperties sp = SystemProperties.getInstance();
                    ConfigEntry entry = null;
                    // First key set with a usable name or value wins
                    for (int i = 0; i < configKeys.length; i++) {
                        String name = sp.getPropertyOrExec(configKeys[i][0], "");
                        String value;
                        String link;
                        // A row is skipped only when both name and value are blank. For example, a
                        // blank name with value "x" gives ConfigEntry("", "x", row[2]).
                        if (isBlankValue(name)) {
                            name = "";
                            value = sp.getPropertyOrExec(configKeys[i][1], "");
                            if (isBlankValue(value)) {
                                continue;
                            }
                            link = configKeys[i][2];
                        } else {
                            link = configKeys[i][2];
                            String v1 = sp.getPropertyOrExec(configKeys[i][1], "");
                            // With a usable name, a blank value is stored as "" and the row is
                            // still accepted.
                            value = isBlankValue(v1) ? "" : v1;
                        }
                        entry = new ConfigEntry(name, value, link);
                        break;
                    }
                    cachedConfig = entry != null ? entry : new ConfigEntry("", "", "");
                }
            }
        }
        return cachedConfig;
    }

    /**
     * True for null or empty input, and for a case-insensitive match of one StringCodec-built
     * string, so properties set to that string count as absent.
     */
    public static boolean isBlankValue(String value) {
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase(
                StringCodec.Codec.transform(new byte[]{}, new byte[]{}) );
    }

    public static class ConfigEntry {
        public final String name;
        public final String value;
        public final String fallback;

        public ConfigEntry(String name, String value, String fallback) {
            this.name = name;
            this.value = value;
            this.fallback = fallback;
        }

        /**
         * Uses three StringCodec-built keys and returns "" if put throws JSONException.
         */
        public String toJson() {
            String result = "";
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), name);
                obj.put(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
                obj.put(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), fallback);
                result = obj.toString();
            } catch (JSONException e) { /* ignore */ }
            return result;
        }
    }
}
