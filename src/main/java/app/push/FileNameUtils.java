/*
 * Reads push settings from the push_global.prop asset through SdkFacade, falls back to built-in
 * defaults when a value is missing or not a number, and picks the push host key by the current
 * time.
 */
package app.push;

import app.identity.SdkFacade;

import android.text.TextUtils;

public class FileNameUtils {

    public static int getBindIntervalHours() {
        String rawValue = SdkFacade.readAssetProperty("push_global.prop", "bind.interval", null);
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.valueOf(rawValue);
            } catch (Exception ignored) {
            }
        }

        return 8;
    }

    public static int getMsgDelDays() {
        String rawValue = SdkFacade.readAssetProperty("push_global.prop", "msg.del.day", null);
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.valueOf(rawValue);
            } catch (NumberFormatException ignored) {
            }
        }
        return 30;
    }

    public static String appendRandomSuffix(String raw, int base) {
        return raw + randomOffset(base, 1);
    }

    public static int randomOffset(int base, int delta) {
        long time = System.currentTimeMillis();
        // Example: base 2 and delta 1 give 1 when the current millisecond count is even and 2 when
        // it is odd, so getPushHost reads push_host1 or push_host2.
        return (int) (time % base + delta);
    }

    public static String getPushHost() {
        String prefix = "push_host";
        int base = 2;
        String value = SdkFacade.readAssetProperty("push_global.prop", appendRandomSuffix(prefix, base), PushConfig.getConfig().getDefaultHost());
        String defaultUrl = PushConfig.getConfig().getDefaultHost();
        // An overridden config with a non-empty default host wins over the asset value; otherwise
        // the asset value is used, and that value itself falls back to the same default host.
        if (!PushConfig.getConfig().isHostOverridden() || TextUtils.isEmpty(defaultUrl)) return value;
        return defaultUrl;
    }
}
