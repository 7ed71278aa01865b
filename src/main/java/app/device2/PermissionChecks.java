/*
 * Two checks: whether this process or its caller holds a permission, returned as the
 * PackageManager grant constant, and whether the mock-location secure setting reads "1".
 */
package app.device2;

import android.content.Context;
import android.provider.Settings;

public class PermissionChecks {

    public static int checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public static boolean isMockLocationEnabled(Context context) {
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
    }
}
