package camera.device;

import android.os.Build;

/**
 * What the platform's camera API offers on this device.
 */
public final class DeviceSupport {

    /** The minimal and zero-shutter-lag noise reduction modes came with API 23. */
    public static boolean isExtendedModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
