package app.download3;

import android.content.Context;

/**
 * Writes download entry metadata to the registry.
 * Loads the current download record, replaces it with one carrying the given status
 * if that differs, then writes or removes a registry entry.
 */
public class EntryWriter {

    public static void writeEntry(Context context, String url, int status, boolean delete) {
        PrefsStore prefsStore = PrefsStore.getInstance(context);
        DownloadInfo record = RecordStore.loadRecord(context, url);
        if (record.status != status) {
            record = new DownloadInfo(url, record.savePath, status, record.fileName,
                    record.maxRetries, record.userAgent, record.referer,
                    record.checksum, record.description, record.mimeType,
                    record.title, record.extra, record.notifyText,
                    record.cookie, record.destination, record.tag,
                    record.packageName, record.etag, record.flags,
                    record.createTime);
        }
        PrefsStore.Entry entry = PrefsStore.createEntry(url, RecordStore.hashRecord(record), status);
        if (delete) {
            prefsStore.removeEntry(entry);
        } else {
            prefsStore.putEntry(entry);
        }
    }
}
