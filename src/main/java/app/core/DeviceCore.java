package app.core;

import android.content.Context;
import android.text.TextUtils;

import app.appinfo.KeyValueCache;
import app.device.DeviceIdManager;

/** The device's ids as the config sync learns them, and what the sync waits for before it asks. */
public final class DeviceCore {

    public static final class DeviceId {
        public static volatile String carrierName;

        public static void updateAppId(Context context, String appId, String key) {
            if (!TextUtils.isEmpty(appId)) {
                KeyValueCache.saveId(appId);
            }
        }

        public static void saveIds(String deviceToken, String carrierName, boolean flag) {
            KeyValueCache.saveToken(deviceToken);
            DeviceId.carrierName = carrierName;
            KeyValueCache.saveFlag(flag);
        }

        public static String getDeviceId() {
            return KeyValueCache.readDeviceId();
        }
    }

    public static final class ReferrerHandler {
        /** The install-referrer client is not in the build: there is no referrer to read. */
        public static void processReferrer() {
        }
    }

    /** Whether the device-id SDK ({@link DeviceIdManager}) serves this device, and has its label. */
    public static final class VendorChecks {
        public static boolean isVendorDevice() {
            return DeviceIdManager.enabled.get();
        }

        public static boolean hasVendorProperty() {
            return DeviceIdManager.labelReady.get();
        }
    }
}
