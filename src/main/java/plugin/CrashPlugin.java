/*
 * Lets a crash plugin take over an exception, fill in a crash report and clean up afterwards. The
 * handler calls onCrash(thread, throwable) to learn what to do next, collectReport to let the
 * plugin write into the report's ResourceCache, and finish once the report is done. Subclasses
 * override only the hooks they need, because every hook does nothing by default. Report adapts the
 * cache to the CrashReport interfaces, so the plugin writes metadata, byte entries and files
 * through one object.
 */
package plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import crash.CrashReport;
import elneVia.CacheMode;
import elneVia.ResourceCache;

/**
 * A part of crash handling: it may take a crash over, adds to the report through one of its hooks,
 * and cleans up when the report is done.
 */
public abstract class CrashPlugin {

    /** What the crash handler does after the plugins saw a crash. */
    public enum HandlerResult {
        HANDLED, KILL_NOW, KILL_DELAYED
    }

    /** A plugin's answer whether it took the exception over. */
    public enum Result {
        HANDLED, NOT_HANDLED
    }

    /**
     * Maps the plugin's answer to the handler's next step: HANDLED stays HANDLED, and NOT_HANDLED
     * becomes KILL_DELAYED. KILL_NOW never comes from here. With the default handleException, the
     * result is KILL_DELAYED.
     */
    public HandlerResult onCrash(Thread thread, Throwable throwable) {
        return handleException(thread, throwable) == Result.HANDLED ? HandlerResult.HANDLED : HandlerResult.KILL_DELAYED;
    }

    public Result handleException(Thread thread, Throwable throwable) {
        return Result.NOT_HANDLED;
    }

    /**
     * Wraps the handler's cache in a Report and runs the three report hooks in a fixed order:
     * onCrash, then collect, then handleCrash. Each later hook sees what the earlier ones wrote
     * into the same cache.
     */
    public void collectReport(ResourceCache report, Thread thread, Throwable throwable) {
        CrashReport crashReport = new Report(report);
        onCrash(crashReport, thread, throwable);
        collect(crashReport, thread, throwable);
        handleCrash(crashReport, thread, throwable);
    }

    public void onCrash(CrashReport report, Thread thread, Throwable throwable) {
    }

    public void collect(CrashReport report, Thread thread, Throwable throwable) {
    }

    public void handleCrash(CrashReport report, Thread thread, Throwable throwable) {
    }

    /**
     * Runs cleanUp, so a subclass can free what it held for the report by overriding cleanUp.
     */
    public void finish() {
        cleanUp();
    }

    public void cleanUp() {
    }

    /** The report a plugin sees, written into the handler's {@link ResourceCache}. */
    public static final class Report implements CrashReport, CrashReport.ReportWriter, CrashReport.Attachments {
        public final ResourceCache cache;

        public Report(ResourceCache cache) {
            this.cache = cache;
        }

        @Override
        public void put(String key, String value) {
            cache.getEntries().putMetadata(key, value);
        }

        @Override
        public void putText(String key, String text) {
            // A null text writes no entry. Any other text is stored as its UTF-8 bytes, so "é"
            // takes two bytes.
            if (text != null) {
                ((ResourceCache.CacheEntries) cache.getEntries()).putBytes(key, text.getBytes(StandardCharsets.UTF_8));
            }
        }

        @Override
        public void putStream(String key, InputStream inputStream) {
            cache.getEntries().putStream(key, inputStream);
        }

        @Override
        public void addFile(String name, File file) throws IOException {
            // Copies the given file into the cache's store under the name. A failed copy reaches
            // the plugin as an IOException.
            cache.getStore().copyInto(name, file);
        }

        @Override
        public File createFile(String name) {
            // Gives the store's file for the name, exactly as getFile does. It only names a path
            // and writes nothing.
            return cache.getStore().fileFor(name);
        }

        @Override
        public File getFile(String name) {
            return cache.getStore().fileFor(name);
        }

        @Override
        public ReportWriter getWriter() {
            // Report implements ReportWriter and Attachments itself, so this getter and the three
            // after it return this same object.
            return this;
        }

        @Override
        public ReportWriter getCustomData() {
            return this;
        }

        @Override
        public Attachments getAttachments() {
            return this;
        }

        @Override
        public Attachments getFileStore() {
            return this;
        }

        @Override
        public void setStatus(String name, ReportStatus status) {
            cache.setHandler(name, CacheMode.PLAIN);
        }

        @Override
        public void addAttachment(String name, AttachmentType type) {
            // Records an attachment as a metadata entry whose key is the name and whose value is
            // the enum constant's name.
            cache.getEntries().putMetadata(name, type.name());
        }
    }
}
