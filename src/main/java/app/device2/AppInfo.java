package app.device2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * {@link PackageUtils} plus facts about other installed packages.
 */
public final class AppInfo extends PackageUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getVersionCodeOf(context, packageName) != -1;
    }

    /** The installed version code of {@code packageName}, -1 when it isn't installed. */
    public static int getVersionCodeOf(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return -1;
        }
    }
}
