package app.rating;

import android.content.Context;

import packages.PackageRecord;

/**
 * Whether an update goes through an app store page, and whether this app came from Play.
 */
public final class RatingEligibility {

    public static boolean canRate(Context context, PackageRecord record) {
        return record != null && record.hasDefaultPrefix();
    }

    public static boolean isNotFromPlayStore(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return !"com.android.vending".equals(installer);
    }
}
