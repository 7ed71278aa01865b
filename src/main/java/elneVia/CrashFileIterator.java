/*
 * Walks a list of stored crash files and turns each into a report archive. For every file, next
 * records it as currentFile, reads its text, wraps that text in a Throwable and passes it to four
 * collectors that fill a fresh ResourceCache before it is archived. ReportMetadataProvider reads
 * currentFile and crashInfo back from this iterator while the collectors run.
 */
package elneVia;

import android.content.Context;

import codec.StringCodec;
import app.crash.ui.CrashInfo;
import crashreport.CrashReportCollector;
import crashreport.LogFileHandler;
import crashreport.ServiceLocator;
import crashreport.StorageInfoHandler;
import util.CrashInfoCodec;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

public class CrashFileIterator implements Iterator<BytePair> {
    public final List files;
    public final Context context;
    public final CrashInfo crashInfo;
    /**
     * File returned by the latest next; remove and ReportMetadataProvider act on it, so both need
     * next to have been called first.
     */
    public File currentFile;

    public Iterator<File> fileIterator;
    public CrashReportCollector appInfoCollector;
    public StorageInfoHandler deviceCollector;
    public LogFileHandler systemInfoCollector;
    public ServiceLocator threadCollector;

    public CrashFileIterator(List files, Context context, CrashInfo crashInfo) {
        this.files = files;
        this.context = context;
        this.crashInfo = crashInfo;
        this.fileIterator = files.iterator();
        // The provider holds this iterator, letting the collector query the current file and
        // crashInfo for each report.
        appInfoCollector = new CrashReportCollector(context, new ReportMetadataProvider(this));
        deviceCollector = new StorageInfoHandler();
        systemInfoCollector = new LogFileHandler(context);
        threadCollector = new ServiceLocator();
    }

    @Override
    public boolean hasNext() {
        return fileIterator.hasNext();
    }

    @Override
    public BytePair next() {
        return loadNext();
    }

    @Override
    public void remove() {
        currentFile.delete();
    }

    public static File getCurrentFile(CrashFileIterator iterator) {
        return iterator.currentFile;
    }

    public BytePair loadNext() {
        File file = fileIterator.next();
        // Set before loadReport so the metadata provider sees this file during collection.
        currentFile = file;
        return loadReport(file);
    }

    public final BytePair loadReport(File nativeFile) {
        String nativeInfo = CrashInfoCodec.readFile(nativeFile);
        // Empty or unreadable contents give a null element rather than an exception.
        if (nativeInfo != null && nativeInfo.length() != 0) {
            ResourceCache target = CrashReportFactory.create(context, null);
            final String crashInfo = nativeInfo;
            // The collectors receive this Throwable; its printed stack trace is the file's stored
            // text followed by a string from StringCodec.transform.
            Throwable nativeThrowable = new Throwable() {
                @Override
                public void printStackTrace(PrintWriter s) {
                    s.write(crashInfo);
                    s.write(StringCodec.transform(new byte[]{}, new byte[]{}));
                }
            };
            // Each collector runs in its own try block, so a failure in one still lets the others
            // and the archive step run.
            try {
                appInfoCollector.collectReport(target, null, nativeThrowable);
            } catch (Throwable t) {
                // ignored
            }
            try {
                deviceCollector.collectReport(target, null, nativeThrowable);
            } catch (Throwable t) {
                // ignored
            }
            try {
                systemInfoCollector.collectReport(target, null, nativeThrowable);
            } catch (Throwable t) {
                // ignored
            }
            try {
                threadCollector.collectReport(target, null, nativeThrowable);
            } catch (Throwable t) {
                // ignored
            }
            try {
                // An archive failure also yields null, so callers must handle null elements from
                // next.
                return target.createArchive(context);
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
