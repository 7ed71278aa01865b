package app.device2;

import android.content.Context;

/**
 * Makes the request signature of this install: a digest of the package, app id, channel and salt.
 */
public final class DownloadStore {
    private static final DownloadStore INSTANCE = new DownloadStore();

    public static DownloadStore getInstance() {
        return INSTANCE;
    }

    public String generateSign(Context context, String appId, String channel, String salt) {
        String text = context.getPackageName() + appId + channel + salt;
        return HashUtils.hashString(text);
    }
}
