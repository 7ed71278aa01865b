package app.device2;

import android.os.Build;

import app.identity.SdkFacade;

/**
 * Tells an emulator from a device by its build, and keeps the device id read on a real device.
 */
public final class EmulatorDetector {

    static final String KEY_DEVICE_ID = "emulator_detector_device_id";

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || isKnownEmulatorBrand();
    }

    public static boolean isKnownEmulatorBrand() {
        return Build.BRAND.startsWith("generic") || Build.MANUFACTURER.contains("Genymotion");
    }

    public static boolean isEmulatorBrand() {
        return isKnownEmulatorBrand();
    }

    public static String getStoredId() {
        return PreferenceUtils.getString2(SdkFacade.getContext(), KEY_DEVICE_ID, null);
    }

    public static void saveDeviceId(String id) {
        PreferenceUtils.setString(SdkFacade.getContext(), KEY_DEVICE_ID, id);
    }
}
