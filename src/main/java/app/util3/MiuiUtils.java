/*
 * Reads a system version-name property through reflection, returning an empty string for other
 * manufacturers or when the lookup fails.
 */
package app.util3;

import android.os.Build;

import java.util.Locale;

public class MiuiUtils {
    // Reads the MIUI version name through the hidden SystemProperties class on Xiaomi devices.
    public static String readMiuiVersionProperty() {
        String manufacturer = Build.MANUFACTURER;
        String lowerCase = manufacturer.toLowerCase(Locale.getDefault());
        // Lower-casing first means any capitalization of the manufacturer name matches.
        if (!lowerCase.equals("xiaomi")) {
            return "";
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so the receiver passed to invoke is ignored; any
            // reflection error ends in the empty-string return.
            return (String) cls.getMethod("get", String.class).invoke(cls, "ro.miui.ui.version.name");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getMiuiVersionName() {
        return readMiuiVersionProperty();
    }
}
