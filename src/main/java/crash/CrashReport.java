package crash;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The crash report a plugin adds to: named values, custom data, and files.
 */
public interface CrashReport {

    /** What happened to a file of the report. */
    enum ReportStatus {
        UPLOADED
    }

    /** What kind of file an attachment is. */
    enum AttachmentType {
        TEXT, BINARY
    }

    /** Named values of the report. */
    interface ReportWriter {
        void put(String key, String value);

        void putText(String key, String text);

        void putStream(String key, InputStream inputStream);
    }

    /** The report's files. */
    interface Attachments {
        void addFile(String name, File file) throws IOException;

        File createFile(String name);

        File getFile(String name);
    }

    ReportWriter getWriter();

    ReportWriter getCustomData();

    Attachments getAttachments();

    Attachments getFileStore();

    void setStatus(String name, ReportStatus status);

    void addAttachment(String name, AttachmentType type);
}
