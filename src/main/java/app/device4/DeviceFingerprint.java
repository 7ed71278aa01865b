package app.device4;

import android.content.Context;
import android.provider.Settings;

/**
 * The id the telemetry requests name the device by: its Android id.
 */
public final class DeviceFingerprint {

    public static String getFingerprint(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
