/*
 * Downloads one request on a background thread, either as a single HTTP transfer or, when
 * CacheCodec.instance.matchesNames accepts the request, as a series of mirror URLs each written to
 * its own part path. doDownload builds a TaskState and calls connectAndDownload, which handles
 * redirects and status codes by hand. On 200 or 206, writeBody seeks the output file, copyStream
 * runs the read, write, progress and cancel loop, and writeChunk passes each chunk through the
 * DrmConverter when the mime type calls for it. Failures are HttpStatusException codes, and
 * deliverResult always writes the final status, attempts, retry delay and last HTTP code into the
 * shared record before request.onResult.
 */
package app.download2;

import android.content.ContentValues;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import app.cache.CacheCodec;
import app.cache.TableKey;
import app.codec.StringCodec;

/**
 * Download task executed on a background thread.
 * Handles the HTTP connection, mirror downloads, byte conversion
 * and progress reporting.
 */
public class DownloadTask extends Thread {

    // ------- helpers / context -------
    public final Context context;

    /**
     * Looked up by request.networkType both before the transfer and after a retryable failure, so
     * the two network types can be compared.
     */
    public final NetworkHelper networkHelper;

    /**
     * Shared with other threads: checkCancelled locks on it to read status, errorCode and
     * cancelled.
     */
    public final DownloadRecord request;
    /**
     * Informed of each chunk size before it is written, and again after a first failed write.
     */
    public final ProgressMonitor monitor;
    /**
     * Set by copyStream only when the mime type passes StringUtils.isSentinel, and used by
     * writeChunk for the same check on request.mimeType.
     */
    public DrmConverter decryptor;
    /**
     * Carries progress and outcome: lastUpdate holds the bytes written so far, priority the
     * attempt count, and deliverResult fills retryCount, expiresAt and flags.
     */
    public RecordJson.Record record;
    /**
     * Last HTTP status seen by connectAndDownload, copied into record.flags by deliverResult.
     */
    public int responseCode;
    /**
     * When true, the next checkCancelled calls ensureIdle, which clears it again.
     */
    public volatile boolean active;

    public DownloadTask(Context ctx, NetworkHelper networkHelper, DownloadRecord request, ProgressMonitor monitor, RecordJson.Record dwl) {
        this.context = ctx;
        this.networkHelper = networkHelper;
        this.request = request;
        this.monitor = monitor;
        this.record = dwl;
    }

    /**
     * Lowers this thread to background priority, then runs the whole download synchronously on it.
     */
    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        doDownload();
    }

    // ------- state per download -------
    public static class TaskState {
        /**
         * Working state for one doDownload call, shared by every helper it reaches; mimeType is
         * kept in normalized form so equality and sentinel checks ignore case and parameters.
         */
        public String mimeType;
        /**
         * Seconds from the server's retry header, clamped to zero or more, later stored as
         * record.expiresAt.
         */
        public int retryAfter = 0;
        public boolean hasData = false;          // whether any bytes were read
        public long bytesDone = 0;              // total bytes downloaded so far
        /**
         * Set only by applyHeaders, and only when it leaves bytesDone above zero, which can happen
         * in the multi-part branch alone.
         */
        public boolean rangeRequested = false;
        public long lastSavedBytes = 0;         // bytes at last progress save
        public long lastProgressTime = 0;         // timestamp of last progress save
        public int retryCount = 1;               // network type used for the retry check
        public String filePath;                   // output file path
        public long totalLength = -1;
        public String userAgent;
        public String extraHeader;
        /**
         * Counter for the connect loop; reset() zeroes it before each connectAndDownload.
         */
        public int attempts;
        /**
         * Replaced on every redirect, and by doDownload for each mirror.
         */
        public URL url;

        /**
         * Seeds bytesDone from record.lastUpdate, so a task built from a record that already holds
         * progress starts at that byte count.
         */
        public TaskState(DownloadRecord request, RecordJson.Record record) {
            this.mimeType = normalizeMimeType(request.mimeType);
            this.userAgent = request.url;
            this.filePath = request.filePath;
            bytesDone = record.lastUpdate;
        }

        public void reset() {
            totalLength = -1;
            attempts = 0;
        }
    }

    /**
     * The four codes treated as transient. doDownload uses this to decide whether to update the
     * attempt count and check the network for a retry.
     */
    public static boolean isRetryable(int statusCode) {
        return statusCode == 495 || statusCode == 503
                || statusCode == 499 || statusCode == 500;
    }

    /**
     * Lowercases, trims and drops parameters, e.g. " Text/HTML; charset=UTF-8" becomes
     * "text/html"; null stays null.
     */
    public static String normalizeMimeType(String mime) {
        if (mime == null) return null;
        String trimmed = mime.trim().toLowerCase(Locale.ROOT);
        int semi = trimmed.indexOf(';');
        return semi != -1 ? trimmed.substring(0, semi) : trimmed;
    }

    /**
     * A missing header gives null, which Long.parseLong rejects with NumberFormatException, so
     * absent and non-numeric values both return fallback.
     */
    public static long getHeaderLong(URLConnection conn, String name, long fallback) {
        try {
            return Long.parseLong(conn.getHeaderField(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Runs one full download and always reports through deliverResult. 491 stays the status when a
     * non-HttpStatusException escapes, and attempts starts from the stored record.priority.
     */
    public final void doDownload() {
        TaskState state = new TaskState(request, record);
        int attempts = record.priority;
        int status = 491;
        String errorMessage = null;
        try {
            NetworkInfo info = networkHelper.getNetworkInfo(request.networkType);
            if (info != null) {
                // Records the network type now, so a later retry decision can check that the
                // device is still on the same kind of network.
                state.retryCount = info.getType();
            }
            // Use alternate URL if available, otherwise the original
            try {
                // An empty or null alternateUrl falls back to request.url, and a malformed URL
                // becomes status 400.
                state.url = TextUtils.isEmpty(request.alternateUrl) ? new URL(request.url) : new URL(request.alternateUrl);
            } catch (MalformedURLException e1) {
                throw new HttpStatusException(400, e1);
            }
            CacheCodec.JsonCodec bFH = CacheCodec.instance;
            // Chooses the multi-URL path; otherwise one connectAndDownload to the chosen URL
            // counts as 200.
            if (bFH.matchesNames(request.mimeType, request.filePath)) {
                if (request.mirrors == null || request.mirrors.size() == 0) {
                    connectAndDownload(state);
                    prepareRequest();
                    // Clears the stored byte count so each following mirror begins at zero instead
                    // of at the previous part's length.
                    record.lastUpdate = 0;
                    // process each mirror url and download it
                    for (int i = 0; i < request.mirrors.size(); i++) {
                        state.url = new URL(request.mirrors.get(i).getUrl());
                        // Each mirror writes to its own path derived from request.filePath and the
                        // index i.
                        state.filePath = buildPartPath(i);
                        state.lastSavedBytes = 0;
                        connectAndDownload(state);
                        // Tells the request mirror i finished before the next one starts, so a
                        // restart can skip finished parts.
                        selectMirror(i);
                        record.lastUpdate = 0;
                    }
                } else {
                    TableKey tableKey = bFH.parseEntry(request.entryKey);
                    // Mirrors before startIndex are skipped; if parseEntry returns null, no mirror
                    // is fetched here and the matchesLines check below decides the status.
                    int startIndex = bFH.readEntryIndex(request.entryKey);
                    if (tableKey != null) {
                        // resume from the stored mirror index
                        for (int i = startIndex; i < request.mirrors.size(); i++) {
                            state.url = new URL(request.mirrors.get(i).getUrl());
                            state.filePath = buildPartPath(i);
                            state.lastSavedBytes = 0;
                            connectAndDownload(state);
                            selectMirror(i);
                            record.lastUpdate = 0;
                        }
                    }
                }
                // After the mirror loop, success depends on matchesLines over the output path and
                // mirrors, not on the transfers alone; a mismatch yields 492.
                if (CacheCodec.instance.matchesLines(request.filePath, request.mirrors)) {
                    status = 200;
                } else {
                    status = 492;
                }
            } else {
                connectAndDownload(state);
                status = 200;
            }
        } catch (HttpStatusException e) {
            errorMessage = e.getMessage();
            StringCodec.transform(new byte[]{}, new byte[]{});
            StringCodec.transform(new byte[]{}, new byte[]{});
            status = e.getStatusCode();
            // Retryable failure: if any byte arrived, the attempt count restarts at 1, otherwise
            // it grows, e.g. a stored 2 becomes 3.
            if (DownloadTask.isRetryable(status)) {
                if (state.hasData) {
                    attempts = 1;
                } else {
                    attempts++;
                }
                record.priority = attempts;
                // Below the configured limit, and never for 499, the status becomes 194 when the
                // network is connected and of the same type as at the start, else 195.
                if (request.retryCount < CacheConfig.getBatchSize(context)
                        && status != 499) {
                    NetworkInfo info = networkHelper.getNetworkInfo(request.networkType);
                    boolean canRetry = info != null && info.getType() == state.retryCount && info.isConnected();
                    status = canRetry ? 194 : 195;
                }
            }
        } catch (Throwable throwable) {
            // Keeps only the first 7 stack frames as the message, joined with no separator;
            // without a stack, the throwable's own message is used.
            StackTraceElement[] stack = throwable.getStackTrace();
            if (stack != null) {
                StringBuilder sb = new StringBuilder();
                final int MAX_DEPTH = 7;
                int i = 0;
                for (StackTraceElement e : stack) {
                    if (i >= MAX_DEPTH) break;
                    sb.append(e.toString());
                    i++;
                }
                errorMessage = sb.toString();
            } else {
                errorMessage = throwable.getMessage();
            }
            StringCodec.transform(new byte[]{}, new byte[]{});
            StringCodec.transform(new byte[]{}, new byte[]{});
        } finally {
            // Only a final 200 is counted in TrafficStats; deliverResult still runs for every
            // outcome, including exceptions.
            if (status == 200) {
                TrafficStats.incrementOperationCount(1);
            }
            deliverResult(state, status, errorMessage, attempts);
        }
    }

    /**
     * Throttles progress callbacks: both more than 4096 new bytes and more than 1000 ms since the
     * last report are needed. 5000 bytes after 1200 ms reports, 5000 bytes after 800 ms does not.
     * lastProgressTime starts at 0, so at first only the byte test matters.
     */
    public final void reportProgress(TaskState state) {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - state.lastProgressTime;
        long delta = state.bytesDone - state.lastSavedBytes;

        if (delta > 4096L && elapsed > 1000L) {
            request.onProgress(record);
            state.lastSavedBytes = state.bytesDone;
            state.lastProgressTime = now;
        }
    }

    /**
     * Checked after each written chunk: request status 1 aborts with 193, and errorCode 490 or the
     * cancelled flag aborts with 490. The lock on request keeps those three fields read together.
     */
    public final void checkCancelled(TaskState state) throws HttpStatusException {
        synchronized (request) {
            if (request.status == 1) {
                throw new HttpStatusException(193, StringCodec.transform(new byte[]{}, new byte[]{}));
            }
            if (request.errorCode == 490 || request.cancelled) {
                throw new HttpStatusException(490, StringCodec.transform(new byte[]{}, new byte[]{}));
            }
        }
        if (active) {
            ensureIdle();
        }
    }

    /**
     * The only place results leave the task: the final status goes into record.retryCount and the
     * last HTTP code into record.flags, then request.onResult receives the record and message.
     */
    public final void deliverResult(TaskState state, int statusCode, String errorMessage, int priority) {
        record.retryCount = statusCode;
        record.priority = priority;
        record.expiresAt = state.retryAfter;
        record.flags = responseCode;
        request.onResult(record, errorMessage);
    }

    public final void prepareRequest() throws JSONException {
        request.prepare();
    }

    /**
     * Builds the request headers for one attempt and, as a side effect, decides the start offset
     * and may delete existing output.
     */
    public final void applyHeaders(TaskState state, HttpURLConnection conn) {
        // Apply custom headers from the request
        for (Pair<String, String> header : request.getHeaders()) {
            // Headers with an empty name or value are skipped instead of being sent blank.
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                conn.addRequestProperty(header.first, header.second);
            }
        }
        // The default from resolveHeaderValue is added only when the custom headers did not
        // already set this header.
        if (conn.getRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{})) == null) {
            conn.addRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}), resolveHeaderValue());
        }
        conn.setRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        // Without multi-part, every attempt restarts at byte 0, so any partial file is deleted and
        // not appended to.
        if (!request.multiPart) {
            // single part download: restart from zero and remove any existing output
            state.bytesDone = 0;
            CacheCodec.JsonCodec bFH = CacheCodec.instance;
            // In mirror mode with an entry key, the file removed is the current part path;
            // otherwise it is request.filePath.
            if (bFH.matchesNames(request.mimeType, request.filePath) && !TextUtils.isEmpty(request.entryKey)) {
                String dest = state.filePath;
                if (!TextUtils.isEmpty(dest)) {
                    File destFile = new File(dest);
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                }
            } else if (!TextUtils.isEmpty(request.filePath)) {
                File file = new File(request.filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } else {
            // The value starts at bytesDone plus record.offset, so a part resumes inside its own
            // segment of the file.
            String partRange = StringCodec.transform(new byte[]{}, new byte[]{}) + (state.bytesDone + record.offset) + StringCodec.transform(new byte[]{}, new byte[]{});
            int miniSize = CacheConfig.getMinAttempts(context);
            List<RecordJson.Record> records = request.records;
            // When request.records is null, CacheConfig.getMinAttempts stands in for the record
            // count.
            int recordsSize = records != null ? records.size() : miniSize;
            // Every record except the last appends its length as an upper bound. With 4 records,
            // index 1 gets it and index 3 stays open-ended.
            partRange = record.index < recordsSize - 1
                    ? partRange + record.length
                    : partRange;
            conn.addRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}), partRange);
        }
        if (state.bytesDone > 0) {
            state.rangeRequested = true;
        }
        if (state.extraHeader != null) {
            conn.addRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}), state.extraHeader);
        }
    }

    /**
     * Derives a per-mirror path: the text before the last separator match, a suffix, then the
     * index. An empty string is returned when the separator is missing, at position 0, or is the
     * final character.
     */
    public final String buildPartPath(int mirrorIndex) {
        int extPart = request.filePath.lastIndexOf(StringCodec.transform(new byte[]{}, new byte[]{}));
        return (extPart > 0 && extPart < request.filePath.length() - 1)
                ? request.filePath.substring(0, extPart) +
                StringCodec.transform(new byte[]{}, new byte[]{}) + mirrorIndex : "";
    }

    /**
     * Returns -1 at end of stream. On an IOException the byte count reached is saved through the
     * content resolver first, so progress survives the failure.
     */
    public final int readChunk(TaskState state, byte[] buffer, InputStream in) throws HttpStatusException {
        int bytesRead;
        try {
            bytesRead = in.read(buffer);
        } catch (IOException e) {
            // Save progress on read failure
            ContentValues values = new ContentValues();
            values.put(StringCodec.transform(new byte[]{}, new byte[]{}), state.bytesDone);
            context.getContentResolver().update(request.getUri(), values, null, null);
            // Runs before choosing the error code, so a non-idle request ends here with 195
            // instead of 489 or 495.
            ensureIdle();
            if (shouldDecrypt(state)) {
                throw new HttpStatusException(489,
                        StringCodec.transform(new byte[]{}, new byte[]{}) + e + StringCodec.transform(new byte[]{}, new byte[]{}), e);
            }
            throw new HttpStatusException(495,
                    StringCodec.transform(new byte[]{}, new byte[]{}) + e, e);
        }
        return bytesRead;
    }

    public final boolean shouldDecrypt(TaskState state) {
        return StringUtils.isSentinel(state.mimeType);
    }

    public final void selectMirror(int i) throws JSONException {
        request.onMirrorDone(i);
    }

    /**
     * Fails with 495 if the response body cannot be opened, and maps file open, seek or write
     * failures to 492.
     */
    public final void writeBody(TaskState state, HttpURLConnection conn) throws HttpStatusException {
        InputStream resulStream = null;
        try {
            resulStream = conn.getInputStream();
        } catch (IOException e) {
            throw new HttpStatusException(495, e);
        }
        RandomAccessFile raf = null;
        try {
            try {
                raf = new RandomAccessFile(new File(state.filePath), StringCodec.transform(new byte[]{}, new byte[]{}));
                // continue writing at the already downloaded position
                raf.seek(record.offset + state.bytesDone);
                copyStream(raf, state, resulStream);
            } finally {
                IoUtils.closeQuietly(resulStream);
                IoUtils.closeQuietly(raf);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            throw new HttpStatusException(492, e1);
        } catch (IOException e1) {
            e1.printStackTrace();
            throw new HttpStatusException(492, e1);
        }
    }

    /**
     * Clears active, then fails with 195, carrying the status name, unless the request is IDLE.
     * connectAndDownload calls it before each attempt, so a paused request never opens a
     * connection.
     */
    public final void ensureIdle() throws HttpStatusException {
        active = false;
        DownloadRecord.DownloadStatus status = request.getStatus();
        if (status != DownloadRecord.DownloadStatus.IDLE) {
            throw new HttpStatusException(195, status.name());
        }
    }

    // ------- HTTP connection handling -------
    public void connectAndDownload(TaskState state) throws HttpStatusException {
        // Makes up to 7 attempts; redirects and handled 403s loop again, and running out ends with
        // 497. Redirects are followed by hand so each hop gets fresh headers and the offset logic
        // in applyHeaders.
        state.reset();
        HttpURLConnection conn;
        // Each call resumes from the byte count stored in the record, which the mirror loops reset
        // to 0.
        state.bytesDone = record.lastUpdate;
        while (state.attempts++ < 7) {
            conn = null;
            try {
                ensureIdle();
                conn = (HttpURLConnection) state.url.openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(CacheConfig.getRetryDelay(context));
                conn.setReadTimeout(CacheConfig.getTimeout(context));
                applyHeaders(state, conn);
                int code = conn.getResponseCode();
                responseCode = code;
                if (code != HttpURLConnection.HTTP_OK) {
                    switch (code) {
                        // A partial response is written at the computed offset just like a full
                        // one.
                        case HttpURLConnection.HTTP_PARTIAL:
                            readContentLength(conn);
                            writeBody(state, conn);
                            return;
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                        case HttpURLConnection.HTTP_SEE_OTHER:
                        case 307: {
                            String location = conn.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{}));
                            // Resolves a relative redirect target against the current URL, and a
                            // space in the result is replaced before the URL is rebuilt.
                            state.url = new URL(state.url, location);
                            location = state.url.toString();
                            location = location.replace(" ",
                                    StringCodec.transform(new byte[]{}, new byte[]{}));
                            state.url = new URL(location);
                            // Only a permanent redirect updates userAgent; temporary ones change
                            // this transfer alone.
                            if (code == HttpURLConnection.HTTP_MOVED_PERM) {
                                state.userAgent = state.url.toString();
                            }
                            break;
                        }
                        case 403: {
                            // With both checked request properties empty, a 403 is final (489);
                            // otherwise onForbidden runs and the loop tries again.
                            if (TextUtils.isEmpty(conn.getRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{})))
                                    && TextUtils.isEmpty(conn.getRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{})))) {
                                throw new HttpStatusException(489, StringCodec.transform(new byte[]{}, new byte[]{}));
                            }
                            request.onForbidden();
                            break;
                        }
                        case HttpURLConnection.HTTP_UNAVAILABLE: {
                            readRetryAfter(state, conn);
                            throw new HttpStatusException(503, conn.getResponseMessage());
                        }
                        case 416: {
                            throw new HttpStatusException(489, StringCodec.transform(new byte[]{}, new byte[]{}));
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                            throw new HttpStatusException(500, conn.getResponseMessage());
                        }
                        default: {
                            // If throwForStatus returns without throwing, the loop simply makes
                            // another attempt.
                            HttpStatusException.throwForStatus(code, conn.getResponseMessage());
                            break;
                        }
                    }
                    continue;
                }
                // A 200 whose normalized content type matches the rejected type fails with 499,
                // which doDownload never converts to a retry.
                if (StringCodec.transform(new byte[]{}, new byte[]{}).equals(normalizeMimeType(conn.getContentType()))) {
                    throw new HttpStatusException(499, StringCodec.transform(new byte[]{}, new byte[]{}));
                }
                readContentLength(conn);
                writeBody(state, conn);
                return;
            } catch (IOException e) {
                // Connection, redirect URL and response read errors all become 495, which
                // isRetryable accepts.
                throw new HttpStatusException(495, e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        throw new HttpStatusException(497, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one last progress update after the stream ends, bypassing the throttle in
     * reportProgress.
     */
    public final void onComplete(TaskState state) {
        request.onProgress(record);
    }

    /**
     * A missing, unparseable or negative header value becomes 0.
     */
    public final void readRetryAfter(TaskState state, HttpURLConnection conn) {
        state.retryAfter = conn.getHeaderFieldInt(StringCodec.transform(new byte[]{}, new byte[]{}), -1);
        if (state.retryAfter < 0) {
            state.retryAfter = 0;
        }
    }

    /**
     * Opens the converter first when the mime type needs it (406 if none), then copies in 16 KiB
     * chunks until end of stream.
     */
    public final void copyStream(RandomAccessFile raf, TaskState state, InputStream in) throws HttpStatusException {
        int bytesRead;
        if (StringUtils.isSentinel(state.mimeType)) {
            if ((decryptor = DrmConverter.open(context, state.mimeType)) == null) {
                throw new HttpStatusException(406, StringCodec.transform(new byte[]{}, new byte[]{}) + state.mimeType + StringCodec.transform(new byte[]{}, new byte[]{}));
            }
        }
        byte[] buffer = new byte[16384];
        while ((bytesRead = readChunk(state, buffer, in)) != -1) {
            state.hasData = true;
            writeChunk(raf, state, buffer, bytesRead);
            // The count grows by the bytes read, not by the converted length writeChunk may have
            // written, and lastUpdate gets the same total.
            record.lastUpdate = state.bytesDone += bytesRead;
            reportProgress(state);
            // Cancellation is checked after the chunk is written and counted, so the saved byte
            // count matches the file.
            checkCancelled(state);
        }
        onComplete(state);
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In mirror mode only, a new total length is taken from a header, and only when a different
     * header is absent; the request is notified only on a real change, never for -1.
     */
    public final void readContentLength(HttpURLConnection conn) {
        CacheCodec.JsonCodec bFH = CacheCodec.instance;
        if (bFH.matchesNames(request.mimeType, request.filePath)) {
            long contentTotalLength = -1;
            if (conn.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{})) == null) {
                contentTotalLength = getHeaderLong(conn, StringCodec.transform(new byte[]{}, new byte[]{}), -1);
            }
            if (request.totalLength != contentTotalLength && contentTotalLength != -1) {
                request.totalLength = contentTotalLength;
                request.notifyTotalLength();
            }
        }
    }

    /**
     * Converts the chunk when the request's mime type needs it, then writes it. The first failure
     * calls monitor.endWrite and retries; a later failure throws 492 unless request.errorCode is
     * 490.
     */
    public final void writeChunk(RandomAccessFile raf, TaskState state, byte[] buffer, int bytesRead) throws HttpStatusException {
        boolean retryGrant = false;
        byte[] result = buffer;
        monitor.beginWrite(request.downloadId, state.filePath, bytesRead);
        while (true) {
            try {
                if (StringUtils.isSentinel(request.mimeType)) {
                    result = decryptor.convert(result, bytesRead);
                    if (result == null) {
                        throw new HttpStatusException(492, StringCodec.transform(new byte[]{}, new byte[]{}));
                    }
                    // Converted output may differ in size, so the write length follows the
                    // converted array.
                    bytesRead = result.length;
                }
                raf.length();
                raf.write(result, 0, bytesRead);
                break;
            } catch (Exception e) {
                if (!retryGrant) {
                    monitor.endWrite(request.downloadId, state.filePath, bytesRead);
                    retryGrant = true;
                } else if (request.errorCode != 490) {
                    throw new HttpStatusException(492, StringCodec.transform(new byte[]{}, new byte[]{}) + e);
                }
            }
        }

    }

    /**
     * Returns the request's own header value, or the default one.
     */
    public final String resolveHeaderValue() {
        // Used by applyHeaders only when no custom header already set the value.
        String value = request.headerValue;
        return value != null ? value : StringCodec.transform(new byte[]{}, new byte[]{});
    }
}
