/*
 * Resolves where crash reports live under the app's private files directory and hands cleanup to
 * CrashFileManager. The base and native folders are created on every lookup, the saved folder only
 * when create is true, and the timestamped report paths are only built, never created on disk.
 */
package elneVia;

import android.content.Context;

import java.io.File;

/**
 * Where crash reports live: the report folders and files, native crash files, and saved reports.
 */
public final class CrashFiles {

    public static File getBaseDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        // The result of mkdirs is ignored, so the File is returned even when the folder could not
        // be made.
        dir.mkdirs();
        return dir;
    }

    public static File getPrivateDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash_native");
        dir.mkdirs();
        return dir;
    }

    public static File getOptionalBaseDir(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), "crash_saved");
        if (create) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File createTimestampDir(Context context) {
        // The name uses whole seconds, so two calls within the same second return the same path;
        // for example 12345678 ms gives report_12345.
        return new File(getBaseDir(context), "report_" + System.currentTimeMillis() / 1000L);
    }

    public static File createTimestampFile(Context context) {
        return new File(getBaseDir(context), "report_" + System.currentTimeMillis() / 1000L + ".dat");
    }

    /**
     * Crash files are trimmed first, then old files, in that order.
     */
    public static void deleteStaleFiles(Context context) {
        CrashFileManager.trimCrashFiles(context);
        CrashFileManager.trimOldFiles(context);
    }

    public static void clearAllFiles(Context context) {
        CrashFileManager.deleteAll(context);
    }
}
