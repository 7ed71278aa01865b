/*
 * Attaches the files of a directory under the app's external cache to a crash report. Before
 * listing the files it reflectively calls a static String method, whose class, method and argument
 * all come from codec-decoded strings. Each attached file is given a decoded name prefix unless it
 * already has one, and the report status is set after each attachment. Failures of the reflective
 * call or of any single file are swallowed so the other files still attach.
 */
package crashreport;

import android.content.Context;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;

import java.io.File;
import java.lang.reflect.Method;

public class CrashFileUploader extends CrashPlugin {

    public final Context context;

    public CrashFileUploader(Context context) {
        this.context = context;
    }

    @Override
    public void onCrash(CrashReport crashReport, Thread paramThread, Throwable paramThrowable) {
        File internalCacheDir = new File(context.getExternalCacheDir().getPath() +
                StringCodec.transform(new byte[]{}, new byte[]{}));
        // When the directory is absent, both the reflective call and the attachments are skipped.
        if (internalCacheDir.exists()) {
            invokeSystemMethod(
                    StringCodec.transform(new byte[]{},
                            new byte[]{}));
            File[] files = internalCacheDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files != null) {
                for (File file : files) {
                    try {
                        String name = file.getName();
                        // Adds the prefix only when it is missing, so a file already prefixed is
                        // never prefixed twice.
                        if (!name.startsWith(StringCodec.transform(new byte[]{},
                                new byte[]{}))) {
                            name = StringCodec.transform(new byte[]{},
                                    new byte[]{}) + name;
                        }
                        crashReport.getAttachments().addFile(name,
                                file);
                        // The status is set once per attached file with the same key, so repeated
                        // calls set the same value again.
                        crashReport.setStatus(StringCodec.transform(new byte[]{},
                                new byte[]{}), CrashReport.ReportStatus.UPLOADED);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Looks up a public method taking one String on a class named by a decoded string, then calls
     * it statically with str.
     */
    public final void invokeSystemMethod(String str) {
        try {
            Class<?> clazz = Class.forName(
                    StringCodec.transform(new byte[]{},
                            new byte[]{}));
            Method method = clazz.getMethod(
                    StringCodec.transform(new byte[]{}, new byte[]{}),
                    String.class);
            method.setAccessible(true);
            // The null receiver makes this work only for a static method; a missing class or
            // method, or any exception from the call, is ignored.
            method.invoke(null, str);
        } catch (Exception ignored) {
        }
    }
}
