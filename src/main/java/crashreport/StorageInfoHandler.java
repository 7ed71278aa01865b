/*
 * Adds storage figures to the crash report for the data partition and for external storage. Each
 * size is block size times block count, taken from StatFs, and formatSize turns it into text with
 * at most two 1024-based steps. External figures are null whenever the external storage state does
 * not equal a decoded string. onCrash writes the four results under decoded keys.
 */
package crashreport;

import android.os.Environment;
import android.os.StatFs;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.io.File;

public class StorageInfoHandler extends CrashPlugin {

    public static boolean isExternalStorageMounted() {
        // Calling equals on the state returned by Environment, with the decoded string as the
        // argument, tests whether the storage is in the expected state.
        return Environment.getExternalStorageState().equals(
                StringCodec.transform(new byte[]{},
                        new byte[]{}));
    }

    public static String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Both values are long so that the product counts bytes for partitions larger than 2 GB
        // without int overflow.
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free space counts only blocks available to the app, which can be fewer than all free
        // blocks.
        return formatSize(availableBlocks * blockSize);
    }


    public static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }

    /**
     * Returns null instead of querying StatFs when the external storage state does not match.
     */
    public static String getAvailableExternalMemorySize() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return null;
        }
    }

    public static String getTotalExternalMemorySize() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return null;
        }
    }


    /**
     * Divides by 1024 at most twice with integer truncation. For example, 5,000,000 gives 4882
     * then 4 with the second suffix, 2048 gives 2 with the first suffix, and 1023 stays 1023 with
     * no suffix.
     */
    public static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
            suffix = StringCodec.transform(new byte[]{},
                    new byte[]{});
            size /= 1024;
            if (size >= 1024) {
                suffix = StringCodec.transform(new byte[]{},
                        new byte[]{});
                size /= 1024;
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // Sizes under 1024 get no suffix at all.
        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    @Override
    public void onCrash(CrashReport report, Thread thread, Throwable throwable) {
        // Each put below calls StatFs at the moment of the crash, and the two external values may
        // be null.
        CrashReport.ReportWriter jsonWriter = report.getWriter();
        jsonWriter.put(
                StringCodec.transform(new byte[]{},
                        new byte[]{}),
                getAvailableInternalMemorySize()
        );
        jsonWriter.put(
                StringCodec.transform(new byte[]{},
                        new byte[]{}),
                getTotalInternalMemorySize()
        );
        jsonWriter.put(
                StringCodec.transform(new byte[]{},
                        new byte[]{}),
                getAvailableExternalMemorySize()
        );
        jsonWriter.put(
                StringCodec.transform(new byte[]{},
                        new byte[]{}),
                getTotalExternalMemorySize()
        );
    }
}
