package app.device2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the device lets this app install packages from outside the market.
 */
public class SecurityChecks {

    public static boolean isSecureSettingEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }
}
