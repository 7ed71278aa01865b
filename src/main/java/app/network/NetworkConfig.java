/*
 * Holds the settings for network clients in three groups: app and device identity in AppInfo,
 * connection and credential values in ClientSettings, and fetch options in FetchOptions. Fields in
 * AppInfo and ClientSettings are final and set only by their constructors. The FetchOptions fields
 * and the three NetworkConfig references can be reassigned at any time.
 */
package app.network;

import app.device2.OperatorLookup;

import android.content.Context;

import java.util.List;

public class NetworkConfig {
    public AppInfo appInfo;
    public ClientSettings clientSettings;
    public FetchOptions fetchOptions;

    public static class FetchOptions {
        public boolean cacheEnabled;
        public boolean enabled;
        public String path;
        public int timeoutMillis;

        /**
         * Values are stored as given; timeoutMillis is not range-checked and path may be null.
         */
        public FetchOptions(String path, boolean enabled, boolean cacheEnabled, int timeoutMillis) {
            this.path = path;
            this.enabled = enabled;
            this.cacheEnabled = cacheEnabled;
            this.timeoutMillis = timeoutMillis;
        }
    }

    public static class AppInfo {
        public final String appId;
        public final String appKey;
        public final String buildType;
        public final String channel;
        public final String deviceId;
        public final long installTime;
        public final String language;
        public final List<String> tags;
        public final String osVersion;
        public final String packageName;
        public final String region;
        public final long startTime;
        public final String versionName;
        public final int versionCode;
        public final short flags;

        /**
         * Arguments are positional, and their order differs from the field order: versionName
         * comes fourth and versionCode fifth. The tags list is kept by reference, so later changes
         * to the caller's list show through here.
         */
        public AppInfo(String appId, String appKey, String channel, String versionName, int versionCode, String buildType, String deviceId, String language, long installTime, long startTime, short flags, List<String> tags, String region, String osVersion, String packageName) {
            this.appId = appId;
            this.appKey = appKey;
            this.channel = channel;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.buildType = buildType;
            this.deviceId = deviceId;
            this.language = language;
            this.installTime = installTime;
            this.startTime = startTime;
            this.flags = flags;
            this.tags = tags;
            this.region = region;
            this.osVersion = osVersion;
            this.packageName = packageName;
        }
    }

    public static class ClientSettings {
        public final String baseUrl;

        /**
         * Parameters are stored one to one, except that timestamp goes into expireTime and
         * simOperator is not a parameter at all.
         */
        public ClientSettings(Context context, String host, String userAgent, boolean debugMode, byte encryptionMode, byte compressionLevel, String deviceToken, String secret, String signature, long timestamp, short retryCount, int connectTimeout, int readTimeout, int writeTimeout, String proxyHost, boolean gzipEnabled, boolean sslEnabled, long cacheSize, String baseUrl, String token) {
            this.host = host;
            this.userAgent = userAgent;
            this.debugMode = debugMode;
            this.encryptionMode = encryptionMode;
            this.compressionLevel = compressionLevel;
            this.deviceToken = deviceToken;
            this.secret = secret;
            this.signature = signature;
            this.expireTime = timestamp;
            this.retryCount = retryCount;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.writeTimeout = writeTimeout;
            this.proxyHost = proxyHost;
            this.gzipEnabled = gzipEnabled;
            this.sslEnabled = sslEnabled;
            this.cacheSize = cacheSize;
            this.baseUrl = baseUrl;
            this.token = token;
            // Read once at construction, so later SIM changes are not reflected in this object.
            this.simOperator = OperatorLookup.getSimOperatorCached();
        }

        public final byte compressionLevel;
        public final byte encryptionMode;
        public final boolean debugMode;
        public final String deviceToken;
        public final boolean gzipEnabled;
        public final String host;
        public final int connectTimeout;
        public final int readTimeout;
        public final int writeTimeout;
        public final String proxyHost;
        public final boolean sslEnabled;
        public final long cacheSize;
        public final short retryCount;
        public final long expireTime;
        public final String token;
        public final String secret;
        public final String simOperator;
        public final String signature;
        public final String userAgent;
    }

    /**
     * None of the three groups is checked, so any of them may be null.
     */
    public NetworkConfig(ClientSettings clientSettings, AppInfo appInfo, FetchOptions fetchOptions) {
        this.clientSettings = clientSettings;
        this.appInfo = appInfo;
        this.fetchOptions = fetchOptions;
    }
}
