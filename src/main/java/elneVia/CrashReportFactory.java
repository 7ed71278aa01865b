/*
 * Builds a ResourceCache for one report from a fresh timestamped directory, a fresh timestamped
 * file and the given cause, which may be null.
 */
package elneVia;

import android.content.Context;

public class CrashReportFactory {
    public static ResourceCache create(Context context, Throwable cause) {
        return new ResourceCache(
                CrashFiles.createTimestampDir(context),
                CrashFiles.createTimestampFile(context),
                cause
        );
    }
}
