/*
 * Resolves an installed app's display name and icon through PackageManager, returning a fallback
 * instead of throwing when the package can't be read.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import packages.PackageRecord;

public class AppInfoUtils {
    public static CharSequence getAppName(Context context, String pkg, PackageRecord record) {
        // A non-empty region on the record wins over the package label; record is read before the
        // try, so it must not be null.
        if (!TextUtils.isEmpty(record.region)) {
            return record.region;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg, 0));
        } catch (Exception unused) {
            return pkg;
        }
    }

    public static Drawable getAppIcon(Context context, String pkg) {
        try {
            return context.getPackageManager().getApplicationIcon(pkg);
        } catch (Exception unused) {
            return null;
        }
    }
}
