package app.storage;

import app.codec.StringCodec;

/**
 * Addresses of the VIP, order and equity servers: the base address plus each service's path.
 */
public final class StoragePaths {
    public static final StoragePaths INSTANCE = new StoragePaths();
    public static final StoragePaths instance = INSTANCE;
    public static final StoragePaths Companion = INSTANCE;

    /** Base address of the servers (a setting: tests point it at a local server). */
    public static String baseUrl = StringCodec.transform(new byte[]{}, new byte[]{});

    public String getAssetsDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getCacheDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getDataDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getExternalDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getFilesDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getFilesRoot() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getLibsDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getLogsDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public String getTempDir() {
        return baseUrl + StringCodec.transform(new byte[]{}, new byte[]{});
    }
}
