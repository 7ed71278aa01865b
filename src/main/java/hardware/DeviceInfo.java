/*
 * Reads the device's maker and model strings straight from the platform's Build constants.
 */
package hardware;

import android.os.Build;

/**
 * The device's maker and model.
 */
public final class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
