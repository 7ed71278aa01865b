package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import app.download3.DownloadInfo;
import app.download3.RecordStore;

/**
 * Turns the stored update record of a package into the offer: the offered version code is the
 * record's status, the installed one comes from the package manager (0 when not installed).
 */
public final class PackageResolver {

    public static Pair<PackageRecord, DownloadInfo> resolvePackage(Context context, String packageName) {
        DownloadInfo info = RecordStore.loadRecord(context, packageName);
        if (info.status == Integer.MIN_VALUE) {
            return null;
        }
        PackageInfo pkgInfo = new PackageInfo();
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            pkgInfo.versionCode = 0;
        }
        PackageRecord record = new PackageRecord(info, pkgInfo);
        record.packageName = packageName;
        record.version = info.status;
        return new Pair<>(record, info);
    }
}
