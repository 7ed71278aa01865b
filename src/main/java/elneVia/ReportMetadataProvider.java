/*
 * Supplies per-report text to CrashReportCollector by reading the shared CrashFileIterator: three
 * fields of its CrashInfo and a name derived from the file being processed.
 */
package elneVia;

import codec.StringCodec;
import crashreport.CrashReportCollector;

public class ReportMetadataProvider implements CrashReportCollector.InfoProvider {

    public final CrashFileIterator iterator;

    public ReportMetadataProvider(CrashFileIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public String getUserId() {
        return iterator.crashInfo.restartMessage;
    }

    @Override
    public String getChannelId() {
        return iterator.crashInfo.exitMessage;
    }

    @Override
    public String getDeviceInfo() {
        return iterator.crashInfo.closeMessage;
    }

    @Override
    public String getLaunchTime() {
        // Needs currentFile set, which holds only after the iterator's next has run.
        String fileName = CrashFileIterator.getCurrentFile(iterator).getName();
        int suffixStart = fileName.lastIndexOf(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The name is cut at the last occurrence of a string from StringCodec; when that string is
        // absent or at position 0, the full name is returned.
        if (suffixStart > 0) {
            fileName = fileName.substring(0, suffixStart);
        }
        return fileName;
    }
}
