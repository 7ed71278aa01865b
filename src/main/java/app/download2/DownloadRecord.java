/*
 * Holds one download's state in memory, loaded from a provider row by TaskCursor, and mirrors
 * changes back into that row through write. refresh decides whether the download is due, marks it
 * 192 and submits a DownloadTask2 probe. markComplete then builds a single byte-range record and
 * runs DownloadTask on the calling thread. onProgress, onResult and reportError write progress and
 * outcomes into the row and dispatch the record to DownloadRecordStore. Statuses read here: 190
 * pending, 192 running, 193 paused, 194 and 195 waiting to retry; 200 sets kind to 1.
 */
package app.download2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONException;

import app.cache.CacheCodec;
import app.files.TimedLine;

/**
 * One row of the downloads table while the engine works on it: it first probes the address
 * ({@link DownloadTask2}), then fetches the body ({@link DownloadTask}) and writes how it went back
 * into its row.
 */
public class DownloadRecord {

    /** Whether a running download may go on. */
    public enum DownloadStatus {
        IDLE, PAUSED, CANCELLED
    }

    public final Context context;
    public final NetworkHelper networkHelper;
    public final DownloadListener listener;
    public final ProgressMonitor monitor;

    public long id;
    public long downloadId;
    public String url;
    public String alternateUrl;
    public String redirectUrl;
    public String title;
    public String description;
    public String mimeType;
    public String contentType;
    public String filePath;
    public String localPath;
    public String destination;
    public String etag;
    public String userAgent;
    public String headerValue;
    public String entryKey;
    public String cachedKey;
    public String tag;
    /**
     * Starts at 190, the value refresh treats as pending, which matches the table's default.
     */
    public int status = 190;
    public int kind;
    public int errorCode;
    public int networkType;
    public int retryCount;
    public int attempts;
    public boolean deleted;
    public boolean cancelled;
    public boolean quiet;
    public boolean multiPart;
    public boolean resumable;
    public long startTime;
    public long retryAt;
    /**
     * -1 means unknown. markComplete copies totalSize into totalBytes only when it is positive.
     */
    public long totalBytes = -1;
    public long totalSize = -1;
    public long totalLength = -1;
    public long contentLength;
    public long resumeOffset;
    public long currentBytes;
    public List<RecordJson.Record> records;
    public List<TimedLine> mirrors;
    /**
     * The submitted probe. refresh uses it to avoid a second start and to tell a row left at 192
     * with no task here from a live run.
     */
    public Future<?> active;

    public DownloadRecord(Context context, NetworkHelper networkHelper, DownloadListener listener) {
        this.context = context;
        this.networkHelper = networkHelper;
        this.listener = listener;
        // endWrite creates the parent directories of the written path; beginWrite does nothing.
        this.monitor = new ProgressMonitor() {
            @Override
            public void beginWrite(long downloadId, String path, int bytes) {
            }

            @Override
            public void endWrite(long downloadId, String path, int bytes) {
                new File(path).getParentFile().mkdirs();
            }
        };
    }

    /** Reads the rows of the downloads table into records. */
    public static class TaskCursor {
        public final ContentResolver resolver;
        public final Cursor cursor;

        public TaskCursor(ContentResolver resolver, Cursor cursor) {
            this.resolver = resolver;
            this.cursor = cursor;
        }

        public String text(String column) {
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }

        public long number(String column) {
            return cursor.getLong(cursor.getColumnIndexOrThrow(column));
        }

        public void bind(DownloadRecord record) {
            // Binds under the record's lock, the same lock held by getStatus and refresh, so they
            // never see a half-bound row.
            synchronized (record) {
                record.id = number(HttpContract.ID);
                record.downloadId = record.id;
                record.url = text(HttpContract.URI);
                record.destination = text(HttpContract.DESTINATION);
                record.localPath = text(HttpContract.LOCAL_PATH);
                record.mimeType = text(HttpContract.MIME_TYPE);
                record.title = text(HttpContract.TITLE);
                record.description = text(HttpContract.DESCRIPTION);
                record.status = (int) number(HttpContract.STATUS);
                record.totalBytes = number(HttpContract.TOTAL_BYTES);
                record.currentBytes = number(HttpContract.CURRENT_BYTES);
                record.retryCount = (int) number(HttpContract.RETRY_COUNT);
                record.etag = text(HttpContract.ETAG);
                // deleted is true only for the value 1, and quiet only for visibility 2.
                record.deleted = number(HttpContract.DELETED) == 1;
                record.quiet = number(HttpContract.VISIBILITY) == 2;
            }
        }

        public DownloadRecord toRecord(Context context, NetworkHelper networkHelper, DownloadListener listener) throws JSONException {
            DownloadRecord record = new DownloadRecord(context, networkHelper, listener);
            bind(record);
            // Registers each new record's id with the network helper as the record is built.
            networkHelper.track(record.id);
            return record;
        }
    }

    public Uri getUri() {
        return ContentUris.withAppendedId(HttpContract.getContentUri(context), id);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public synchronized DownloadStatus getStatus() {
        // Cancelled or deleted outranks the status. Only 193 counts as paused; every other status,
        // failures included, gives IDLE.
        if (cancelled || deleted) {
            return DownloadStatus.CANCELLED;
        }
        return status == 193 ? DownloadStatus.PAUSED : DownloadStatus.IDLE;
    }

    /** Resuming asks for the same file it started with. */
    public List<Pair<String, String>> getHeaders() {
        // Example: etag "abc" with 5000 bytes already held sends If-Match: abc, so the server
        // refuses the range if the file changed. With no bytes held, no header is sent.
        if (etag != null && currentBytes > 0) {
            return Collections.singletonList(Pair.create("If-Match", etag));
        }
        return Collections.emptyList();
    }

    /** How long until a download waiting to retry may go again. */
    public long getDelay(long now) {
        // Only 194 and 195 wait; any other status returns Long.MAX_VALUE. Example: retryAt 10000
        // and now 4000 give 6000, and a now past retryAt gives 0.
        if (status != 194 && status != 195) {
            return Long.MAX_VALUE;
        }
        return Math.max(0L, retryAt - now);
    }

    /** Starts a pending download, one left running by an ended process, or one whose retry is due; true while it runs. */
    public synchronized boolean refresh(ExecutorService executor) {
        // A live task means the download is running, so nothing new is started.
        if (active != null && !active.isDone()) {
            return true;
        }
        long now = networkHelper.now();
        // 192 with no task means this object never started it, so the download is restarted.
        // Example: status 194 with retryAt 10000 is not due at now 9000 but is due at 10000.
        boolean due = status == 190 || (status == 192 && active == null) || ((status == 194 || status == 195) && now >= retryAt);
        if (!due || deleted) {
            return false;
        }
        // The row is marked running and listeners are told before the probe is submitted. kind
        // returns to 0 until a result of 200 sets it.
        status = 192;
        kind = 0;
        startTime = now;
        ContentValues values = new ContentValues();
        values.put(HttpContract.STATUS, status);
        write(values);
        DownloadRecordStore.getInstance(context).dispatch(this);
        active = executor.submit(new DownloadTask2(context, this, monitor));
        return true;
    }

    /** A finished download whose file is gone is done with. */
    public boolean syncWithStorage(StorageCleaner storage) {
        return active != null && !active.isDone();
    }

    /** The probe found the file: fetch its body, from where an earlier try stopped when it can resume. */
    public void markComplete() {
        filePath = localPath;
        // A positive probed size replaces the stored total; otherwise the row's total, possibly
        // -1, stays.
        if (totalSize > 0) {
            totalBytes = totalSize;
        }
        // Without range support, the body is fetched from byte 0 again. Example: resumable with
        // 4096 bytes done gives multiPart true, and lastUpdate starts at 4096.
        if (!resumable) {
            currentBytes = 0;
        }
        multiPart = resumable && currentBytes > 0;
        // One record spans the whole file. lastUpdate carries the bytes done and priority the
        // retry count, and onResult reads both back.
        RecordJson.Record record = new RecordJson.Record(0, 0, totalBytes);
        record.lastUpdate = currentBytes;
        record.priority = retryCount;
        records = Collections.singletonList(record);
        ContentValues values = new ContentValues();
        values.put(HttpContract.LOCAL_PATH, localPath);
        values.put(HttpContract.TOTAL_BYTES, totalBytes);
        values.put(HttpContract.ETAG, etag);
        values.put(HttpContract.MIME_TYPE, contentType);
        write(values);
        // The body fetch runs on the calling thread, so markComplete returns only after
        // DownloadTask.run ends.
        new DownloadTask(context, networkHelper, this, monitor, record).run();
    }

    public void onProgress(RecordJson.Record record) {
        // Each report writes the row and dispatches, so how often this is called sets how often
        // the provider is written.
        currentBytes = record.lastUpdate;
        ContentValues values = new ContentValues();
        values.put(HttpContract.CURRENT_BYTES, currentBytes);
        write(values);
        DownloadRecordStore.getInstance(context).dispatch(this);
    }

    /** The body download ended: its status, tries and where it stopped go into the row. */
    public void onResult(RecordJson.Record record, String errorMessage) {
        synchronized (this) {
            // The record's fields are read back under these names: retryCount holds the new
            // status, priority the tries, flags the error code and lastUpdate the bytes done.
            status = record.retryCount;
            retryCount = record.priority;
            errorCode = record.flags;
            currentBytes = record.lastUpdate;
            kind = status == 200 ? 1 : 0;
            // expiresAt is in seconds, and zero or less means 30 seconds. Example: expiresAt 12 at
            // now 1000000 gives retryAt 1012000, which getDelay and refresh then compare against.
            retryAt = networkHelper.now() + (record.expiresAt > 0 ? record.expiresAt * 1000L : 30000L);
        }
        // errorCode and retryAt stay in memory only; the row gets the status, tries and bytes.
        ContentValues values = new ContentValues();
        values.put(HttpContract.STATUS, status);
        values.put(HttpContract.RETRY_COUNT, retryCount);
        values.put(HttpContract.CURRENT_BYTES, currentBytes);
        write(values);
        DownloadRecordStore.getInstance(context).dispatch(this);
    }

    /** The probe failed: the download ends in the given status. */
    public void reportError(int statusCode, int responseCode, String message) {
        synchronized (this) {
            status = statusCode;
            errorCode = responseCode;
        }
        // Only the status reaches the row; the response code stays on the record.
        ContentValues values = new ContentValues();
        values.put(HttpContract.STATUS, status);
        write(values);
        DownloadRecordStore.getInstance(context).dispatch(this);
    }

    /** The playlist just fetched lists the segments to fetch next. */
    public void prepare() throws JSONException {
        // Reads an M3U-style playlist. An #EXTINF: line sets the duration used for the URI lines
        // after it, other # lines are skipped, and each remaining line is resolved against url.
        // Example: "#EXTINF:4.5,x" then "seg1.ts" gives seg1.ts, resolved, with duration 4.5.
        List<TimedLine> lines = new ArrayList<>();
        float duration = 0f;
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    duration = Float.parseFloat(line.substring(8).split(",")[0]);
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    lines.add(new TimedLine(resolve(line), duration));
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }
        mirrors = lines;
    }

    public String resolve(String line) {
        try {
            return new URL(new URL(url), line).toString();
        } catch (MalformedURLException e) {
            return line;
        }
    }

    public void onMirrorDone(int index) throws JSONException {
        // index is zero-based, so index + 1 counts the segments done. The time is
        // networkHelper.now divided by 1000 and cast to int.
        entryKey = CacheCodec.instance.serializeEntry(url, filePath, currentBytes, index + 1, (int) (networkHelper.now() / 1000L));
    }

    public void onForbidden() {
        userAgent = null;
        headerValue = null;
    }

    public void resetForRetry() {
        // Clearing etag also stops getHeaders from sending If-Match.
        etag = null;
        headerValue = null;
    }

    public void notifyTotalLength() {
        ContentValues values = new ContentValues();
        // Writes totalLength, not totalBytes, into the total-bytes column, and dispatches nothing
        // to the store.
        values.put(HttpContract.TOTAL_BYTES, totalLength);
        write(values);
    }

    public void write(ContentValues values) {
        // The uri ends in this record's id, so the provider's whereOf limits the update to this
        // one row.
        context.getContentResolver().update(getUri(), values, null, null);
    }
}
