/*
 * Adds log data for this app's package to a crash report, trying one of two sources. First it
 * scans a fixed log file for a block that starts at a line holding a decoded marker plus the
 * package name and ends at a line holding another marker. If the block is found it is copied into
 * a new attachment and the method returns. Otherwise every file in a fixed directory whose name
 * contains the package name is attached with a name prefix. Errors in the first step or with any
 * single fallback file are swallowed.
 */
package crashreport;

import android.content.Context;

import codec.StringCodec;
import plugin.CrashPlugin;
import crash.CrashReport;
import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class LogFileHandler extends CrashPlugin {
    public Context context;

    public LogFileHandler(Context contextInput) {
        this.context = contextInput;
    }

    @Override
    public void onCrash(CrashReport crashReport, Thread paramThread, Throwable paramThrowable) {
        String pkgName = context.getPackageName();
        File energyLogFile = new File(StringCodec.transform(new byte[]{},
                new byte[]{}));
        // Set only when a start line for this package is found, and it decides whether the
        // fallback directory scan runs.
        boolean receivedChargingRequest = false;
        if (energyLogFile.exists()) {
            try {
                //copy the block for this package into the report, starting one line before its start marker
                {
                    File newLog = crashReport.getAttachments().createFile(StringCodec.transform(new byte[]{},
                            new byte[]{}));
                    crashReport.setStatus(StringCodec.transform(new byte[]{},
                            new byte[]{}), CrashReport.ReportStatus.UPLOADED);
                    BufferedReader br = new BufferedReader(new FileReader(energyLogFile));
                    FileWriter fw = new FileWriter(newLog);
                    String line;
                    String prevLine = "";
                    // True while inside a block; only one block at a time is open, and a later
                    // start line can open a new one once the previous block has ended.
                    boolean packageLine = false;
                    while ((line = br.readLine()) != null) {
                        if (!packageLine && line.contains(StringCodec.transform(new byte[]{},
                                new byte[]{})) && line.contains(pkgName)) {
                            packageLine = true;
                            receivedChargingRequest = true;
                        }
                        if (packageLine) {
                            // Output lags input by one line. For input L1, L2 (start), L3, L4
                            // (end), it writes L1 at L2, L2 at L3 and L3 at L4, and the end branch
                            // then writes L4, giving L1 to L4.
                            fw.write(prevLine + "\n");
                        }
                        // Checked after the start test, so a single line holding both markers
                        // writes the line before it and then itself.
                        if (packageLine &&
                                line.contains(StringCodec.transform(new byte[]{},
                                        new byte[]{}))) {
                            packageLine = false;
                            fw.write(line + "\n");
                        }
                        prevLine = line;
                    }
                    fw.flush();
                    IoUtils.closeQuietly(fw);
                    IoUtils.closeQuietly(br);
                    // An empty attachment is removed when no block was found, although the status
                    // was already set above.
                    if (!receivedChargingRequest) {
                        if (newLog.exists()) {
                            newLog.delete();
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // A block found in the log file takes the place of the directory attachments.
        if (receivedChargingRequest) {
            return;
        }
        // Otherwise attach every file in the directory whose name contains the package name
        {
            File logDir = new File(StringCodec.transform(new byte[]{},
                    new byte[]{}));
            if (logDir.exists()) {
                File[] files = logDir.listFiles(
                        new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                // Keeps only files whose names contain the package name anywhere,
                                // not just as a prefix.
                                return name.contains(pkgName);
                            }
                        });
                if (files != null) {
                    for (File file : files) {
                        try {
                            String fileToUploadName = file.getName();
                            // Files whose names lack the prefix get one added before they are
                            // attached.
                            if (!fileToUploadName.startsWith(StringCodec.transform(new byte[]{},
                                    new byte[]{-127, 106, -58, 105, -53, 92, 54, -77}))) {
                                fileToUploadName = StringCodec.transform(new byte[]{55, 46, -96, 125, 111, -96, 99},
                                        new byte[]{}) + fileToUploadName;
                            }
                            crashReport.getAttachments().addFile(fileToUploadName, file);
                            crashReport.setStatus(StringCodec.transform(new byte[]{},
                                    new byte[]{25, 67, -5, 78, 30, -91, -118, -8}), CrashReport.ReportStatus.UPLOADED);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false on null, otherwise whether s starts with the decoded prefix.
     */
    public static boolean hasLogPrefix(final String s) {
        if (s == null) {
            return false;
        }
        return s.startsWith(StringCodec.transform(
                new byte[]{}, new byte[]{}));
    }
}
