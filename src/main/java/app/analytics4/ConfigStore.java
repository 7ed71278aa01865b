package app.analytics4;

import android.content.Context;

/**
 * The account server's settings: its base address (the request paths are appended to it) and the
 * token that signs app-info reports. Both are settings a run or a test gives.
 */
public final class ConfigStore {

    public static String baseUrl = System.getProperty("app.account.baseUrl", "");
    public static String token = System.getProperty("app.account.token", "");

    private static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    public static ConfigStore getInstance(Context context) {
        return INSTANCE;
    }

    public String getCachedValue() {
        return baseUrl;
    }

    public String getTokenValue() {
        return token;
    }
}
