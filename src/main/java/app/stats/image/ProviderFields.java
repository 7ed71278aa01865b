package app.stats.image;

import android.content.Context;

import java.io.File;

import app.download3.PluginDownloader;
import packages.PackageRecord;

/**
 * The downloaded update file of a package, when there is one.
 */
public final class ProviderFields {

    public static File getApkFile(Context context, PackageRecord record) {
        return PluginDownloader.getInstance(context).getDownloadedFile(record.packageName);
    }

    public static boolean isApkReady(Context context, PackageRecord record) {
        return getApkFile(context, record) != null;
    }
}
