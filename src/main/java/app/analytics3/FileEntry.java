/*
 * Describes one stored file and its download metadata, and maps it to and from table rows whose
 * columns use short keys. An entry is built from a cursor row, a DownloadRecord or an UploadRecord
 * and written back with toContentValues. Its on-disk location is derived from fileName under the
 * app files directory. The two record constructors set status to 0 and keep the given start time;
 * the cursor constructor sets neither.
 */
package app.analytics3;

import android.content.ContentValues;
import android.database.Cursor;

import app.identity.AppContext;

import java.io.File;

public final class FileEntry {
    public static final CtorTag EMPTY_ENTRY = new CtorTag();
    public String appName;
    public final String downloadUrl;
    public final String downloadMd5;
    public int downloadState;
    public String errorMessage;
    public int fileSize;
    public String filePath;
    public final String fileName;
    public String mirrorUrl;
    public long startTime;
    public int status;
    public long timestamp;
    public int attempts;

    /**
     * The cursor must select every column read here, because getColumnIndex returns -1 for a
     * missing one. filePath, timestamp, startTime, errorMessage and attempts keep their defaults
     * (null or 0).
     */
    public FileEntry(Cursor cursor) {
        this.fileName = cursor.getString(cursor.getColumnIndex("f_n"));
        this.fileSize = cursor.getInt(cursor.getColumnIndex("fs"));
        this.downloadUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        this.downloadMd5 = cursor.getString(cursor.getColumnIndex("d_m"));
        this.downloadState = cursor.getInt(cursor.getColumnIndex("d_s"));
        this.mirrorUrl = cursor.getString(cursor.getColumnIndex("m_d"));
        this.appName = cursor.getString(cursor.getColumnIndex("a"));
        this.status = cursor.getInt(cursor.getColumnIndex("st"));
    }

    /**
     * timestamp, startTime, errorMessage and attempts are not written, and filePath goes under
     * f_f_n, a column the cursor constructor does not read back.
     */
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", this.fileName);
        values.put("f_f_n", this.filePath);
        values.put("fs", this.fileSize);
        values.put("st", this.status);
        values.put("d_u", this.downloadUrl);
        values.put("d_m", this.downloadMd5);
        values.put("d_s", this.downloadState);
        values.put("m_d", this.mirrorUrl);
        values.put("a", this.appName);
        return values;
    }

    /**
     * Keeps the record's error message and leaves attempts at 0.
     */
    public FileEntry(DownloadRecord record, long startTime) {
        this.fileName = record.getFileName();
        this.fileSize = record.getFileSize();
        this.downloadUrl = record.getDownloadUrl();
        this.downloadMd5 = record.getDownloadMd5();
        this.downloadState = record.getDownloadState();
        this.mirrorUrl = record.getMirrorUrl();
        this.appName = record.getAppName();
        this.timestamp = record.getTimestamp();
        this.status = 0;
        this.errorMessage = record.getErrorMessage();
        this.startTime = startTime;
    }

    /**
     * Unlike the download constructor, this one sets errorMessage to "" and attempts to 1.
     */
    public FileEntry(UploadRecord record, long startTime) {
        this.fileName = record.getFileName();
        this.fileSize = record.getFileSize();
        this.downloadUrl = record.getDownloadUrl();
        this.downloadMd5 = record.getDownloadMd5();
        this.downloadState = record.getDownloadState();
        this.mirrorUrl = record.getMirrorUrl();
        this.appName = record.getAppName();
        this.timestamp = record.getTimestamp();
        this.status = 0;
        this.errorMessage = "";
        this.startTime = startTime;
        this.attempts = 1;
    }

    /**
     * The path depends only on fileName, so entries with the same name resolve to the same file.
     */
    public final File getFile() {
        File filesDir = AppFiles.getFilesDir(AppContext.SdkFacade.getContext());
        String str = this.fileName;
        return new File(filesDir, str);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static final class CtorTag {
        public CtorTag() {
        }

        public CtorTag(byte b) {
            this();
        }
    }
}
