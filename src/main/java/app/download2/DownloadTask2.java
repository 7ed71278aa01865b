/*
 * Runs one HTTP download for a DownloadRecord on its own thread. run() picks the URL, from a cache
 * entry or the record, and follows redirects by hand. A 200 reply goes through
 * handleSuccessResponse, which calls readResponseHeaders to fill the record's MIME type, etag,
 * size, destination and resume state before the record is saved and marked complete. The fields
 * responseCode, redirectCount and mimeType are written during run() and read later in the same
 * pass, so readResponseHeaders must finish before the extension logic uses mimeType. Every failure
 * ends as a status code passed to request.reportError.
 */
package app.download2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.cache.CacheCodec;
import app.codec.StringCodec;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class DownloadTask2 extends Thread {
    public DownloadRecord request;
    public Context context;
    public int responseCode;
    public int redirectCount;
    public String mimeType;
    public ProgressMonitor listener;

    public DownloadTask2(Context context, DownloadRecord request, ProgressMonitor listener) {
        this.request = request;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The record's own user agent wins; otherwise a default from StringCodec is used.
     */
    public final String getUserAgent() {
        if (request.userAgent != null) return request.userAgent;
        return StringCodec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Missing or negative values are stored as 0, so a reply without the header gives -1 from
     * getHeaderFieldInt and leaves contentLength at 0.
     */
    public final void readContentLength(HttpURLConnection connection) {
        request.contentLength = connection.getHeaderFieldInt(StringCodec.transform(new byte[]{}, new byte[]{}), -1);
        if (request.contentLength < 0L) {
            request.contentLength = 0L;
        }
    }

    /**
     * Pairs with an empty name or value are skipped. The user agent is added only when the
     * record's headers have not already set that property. The last header is set with
     * setRequestProperty, so it replaces any value of the same name from the record.
     */
    public final void addRequestHeaders(HttpURLConnection connection) {
        List<Pair<String, String>> headers = request.getHeaders();

        for (Pair<String, String> header : headers) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                connection.addRequestProperty(header.first, header.second);
            }
        }

        if (connection.getRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{})) == null) {
            connection.addRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}), this.getUserAgent());
        }

        connection.setRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    /**
     * The length header is read only when another header is absent, and only a positive value
     * replaces totalSize. A missing length gives -1 and keeps the earlier size.
     */
    public final void readResponseHeaders(HttpURLConnection connection) {
        this.mimeType = DownloadTask.normalizeMimeType(connection.getContentType());
        this.request.etag = connection.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{}));
        long httpSize = -1L;
        if (connection.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{})) == null) {
            httpSize = DownloadTask.getHeaderLong(connection, StringCodec.transform(new byte[]{}, new byte[]{}), -1L);
        }

        if (httpSize > 0L) {
            this.request.totalSize = httpSize;
        }

        String headersRaw = connection.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{}));
        // A destination is built only when none was given: a file name from the URL, the raw
        // header and the MIME type, placed in the primary storage folder, which is created if it
        // does not exist.
        if (TextUtils.isEmpty(this.request.destination)) {
            String filenameHeader = FileNameUtils.buildFileName(this.request.url, headersRaw, this.mimeType);
            File storage = new File(IoUtils.getPrimaryStoragePath(context));
            if (!storage.exists()) {
                storage.mkdirs();
            }

            this.request.destination = Uri.withAppendedPath(Uri.fromFile(storage), filenameHeader).toString();
        }

        String acceptRanges = connection.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{}));

        // Resuming is allowed only on an exact match with the codec string. Any other value, or a
        // missing header, resets resumeOffset to 0 so the transfer restarts from the start.
        boolean resumable = StringCodec.transform(new byte[]{}, new byte[]{}).equals(acceptRanges);
        if (resumable) {
            this.request.resumable = true;
        } else {
            this.request.resumable = false;
            this.request.resumeOffset = 0L;

            if (!TextUtils.isEmpty(this.request.localPath)) {
                File cacheFile = new File(this.request.localPath);
            }
        }

        // A size still at -1 means no usable length header replaced it, and this case is logged.
        if (this.request.totalSize == -1L) {
            EventLogger.logBasic(context, this.request.downloadId, this.request.url, this.request.tag);
        }
    }

    /**
     * Records that the cache codec claims return right after the headers are read, without the
     * extension swap or a call to DownloadStore.saveRecord.
     */
    public final void handleSuccessResponse(HttpURLConnection connection) throws HttpStatusException {
        this.readResponseHeaders(connection);
        CacheCodec.JsonCodec encoding = CacheCodec.instance;

        if (encoding.matchesNames(request.contentType, request.localPath)) {
            return;
        }

        // Swap the file extension for the one of the served MIME type when needed
        if (DownloadRecordStore.getInstance(context.getApplicationContext()).sharedFlag
                && (this.redirectCount > 1 && !TextUtils.equals(request.contentType, this.mimeType) || request.destination != null && request.destination.endsWith(StringCodec.transform(new byte[]{}, new byte[]{})))
                && !TextUtils.isEmpty(this.mimeType)) {
            MimeTypeMap typeMap = MimeTypeMap.getSingleton();
            String extension = typeMap.getExtensionFromMimeType(this.mimeType);

            if (extension != null && extension.length() != 0 && !StringCodec.transform(new byte[]{}, new byte[]{}).equals(extension) && !StringCodec.transform(new byte[]{}, new byte[]{}).equals(extension)) {
                // If the separator is absent, lastIndexOf gives -1 and substring(0, 0) leaves just
                // the extension as the destination.
                int lastDotIndex = this.request.destination.lastIndexOf(StringCodec.transform(new byte[]{}, new byte[]{}));

                this.request.destination = this.request.destination.substring(0, lastDotIndex + 1) + extension;
                this.request.contentType = this.mimeType;
            }
        }

        if (TextUtils.isEmpty(this.request.contentType) && !TextUtils.isEmpty(this.mimeType)) {
            this.request.contentType = this.mimeType;
        }

        // The path returned by the store replaces localPath; the listener is passed along for
        // progress.
        this.request.localPath = DownloadStore.saveRecord(this.context, this.request.url, this.request.destination, null, null, this.request.contentType, this.request.attempts, this.request.totalSize, this.listener);
    }

    @Override
    public void run() {
        try {
            String urlString = "";
            CacheCodec.JsonCodec Service = CacheCodec.instance;
            // A non-empty cached value replaces the record URL; otherwise the record URL is used.
            if (Service.matchesNames(request.contentType, request.localPath) && !TextUtils.isEmpty(request.cachedKey)) {
                String value = Service.readEntryValue(request.cachedKey);
                if (!TextUtils.isEmpty(value)) {
                    urlString = value;
                }
            }

            if (TextUtils.isEmpty(urlString)) {
                urlString = request.url.toString();
            }

            // Spaces are replaced before parsing, and the cleaned form is written back to
            // request.url.
            request.url = urlString.replace(" ", StringCodec.transform(new byte[]{}, new byte[]{}));
            URL redirectURL;

            try {
                redirectURL = new URL(request.url);
            } catch (MalformedURLException e) {
                // A URL that cannot be parsed is reported as 400 before any connection is opened.
                throw new HttpStatusException(400, e);
            }

            // Redirects are followed by hand, at most 7 attempts in total
            while (redirectCount++ < 7) {
                HttpURLConnection connection = null;

                try {
                    connection = (HttpURLConnection) redirectURL.openConnection();

                    // Automatic redirects are off, so 3xx replies reach the switch and are
                    // counted.
                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(CacheConfig.getRetryDelay(context));
                    connection.setReadTimeout(CacheConfig.getTimeout(context));

                    addRequestHeaders(connection);
                    responseCode = connection.getResponseCode();

                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK: {
                            if (request.totalSize >= -1) {
                                EventLogger.logSimple(context, request.downloadId, request.url, request.tag);
                            }

                            handleSuccessResponse(connection);
                            request.markComplete();
                            // The finally block still disconnects on this return.
                            return;
                        }

                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            // The length is recorded on the record before the 503 is raised.
                            readContentLength(connection);
                            throw new HttpStatusException(503, connection.getResponseMessage());

                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            throw new HttpStatusException(500, connection.getResponseMessage());
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            // When either request property was sent, the record is reset and the
                            // loop tries again instead of failing; otherwise the 403 is reported
                            // as 503.
                            if (!TextUtils.isEmpty(connection.getRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{}))) ||
                                    !TextUtils.isEmpty(connection.getRequestProperty(StringCodec.transform(new byte[]{}, new byte[]{})))) {
                                request.resetForRetry();
                                continue;
                            }
                            readContentLength(connection);
                            throw new HttpStatusException(503, connection.getResponseMessage());
                        case 301:
                        case 302:
                        case 303:
                        case 307:
                            String location2 = connection.getHeaderField(StringCodec.transform(new byte[]{}, new byte[]{}));
                            // The Location value is resolved against the current URL, so relative
                            // targets work. Spaces are replaced as they were in the first URL.
                            String fixedUrl = new URL(redirectURL, location2).toString().replace(" ", StringCodec.transform(new byte[]{}, new byte[]{}));
                            redirectURL = new URL(fixedUrl);
                            this.request.redirectUrl = fixedUrl;
                            // Only a permanent 301 rewrites request.url; redirectUrl is updated
                            // for every redirect code.
                            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                                this.request.url = redirectURL.toString();
                            }

                            continue;

                        default:
                            HttpStatusException.throwForStatus(this.responseCode, connection.getResponseMessage());
                    }
                } catch (IOException e) {
                    EventLogger.logText(e.getMessage());
                    e.printStackTrace();
                    throw new HttpStatusException(495, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            throw new HttpStatusException(497, StringCodec.transform(new byte[]{}, new byte[]{}));
        } catch (HttpStatusException e) {
            // Both the exception's status and the last HTTP responseCode go to the record.
            request.reportError(e.getStatusCode(), responseCode, e.getMessage());
        } catch (Throwable e) {
            // Any other failure, including runtime errors, is reported as 491.
            request.reportError(491, responseCode, e.getMessage());
        }
    }
}
