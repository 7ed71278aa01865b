/*
 * Sits between the app and the downloads content provider. enqueue turns a RequestBuilder2 into an
 * inserted row, gives the new id to every registered ProviderFields listener and starts
 * DownloadService. query reads rows by id, and unmarkRecords sets their deleted flag instead of
 * removing them. News flows back to the listeners through dispatch, which maps a DownloadRecord's
 * status to one callback, and through notifier, which reports a stopped task as a cancel.
 * getInstance hands out one shared store, and every path reads the same listener list.
 */
package app.download2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.model.DownloadInfo;

/**
 * The app's side of the download engine: it enqueues and queries rows of the downloads table,
 * removes them, and tells its listeners how each download goes.
 */
public class DownloadRecordStore {
    /**
     * Created on the first getInstance call; the constructor itself does not set it.
     */
    public static DownloadRecordStore instance;

    /**
     * The application context, so the long-lived store never holds an activity alive.
     */
    public final Context context;
    /**
     * Copy-on-write, so a listener can be added while a dispatch loop runs; each loop iterates the
     * list as it was when the loop began.
     */
    public final List<ProviderFields> pendingListeners = new CopyOnWriteArrayList<>();
    public boolean sharedFlag = true;

    /**
     * Handed to the engine through getNotifier. Each listener hears a stopped task as a cancel
     * with status 490, zero bytes, an unknown total of -1 and no path.
     */
    public final DownloadListener notifier = new DownloadListener() {
        @Override
        public void onTaskStopped(long id) {
            for (ProviderFields listener : pendingListeners) {
                listener.onCancel(new DownloadInfo(id, 490, 0, -1, null, null));
            }
        }
    };

    public DownloadRecordStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers on different threads cannot each build a store; later
     * calls ignore their context argument.
     */
    public static synchronized DownloadRecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadRecordStore(context);
        }
        return instance;
    }

    public DownloadListener getNotifier() {
        return notifier;
    }

    /**
     * Returns a snapshot copy, so changing it does not touch the registered listeners.
     */
    public List<ProviderFields> getBatchCallback() {
        return new ArrayList<>(pendingListeners);
    }

    /**
     * A listener already in the list is skipped, so it hears each callback once.
     */
    public void addPendingListener(ProviderFields listener) {
        if (!pendingListeners.contains(listener)) {
            pendingListeners.add(listener);
        }
    }

    /** A download to enqueue. */
    public static class RequestBuilder2 {
        public final Uri uri;
        public String destination;
        public String description;
        public String mimeType;
        /**
         * Metered networks are allowed unless cleared; enqueue stores the flag as 1 or 0.
         */
        public boolean allowMetered = true;
        public int visibility;
        public int priority;

        public RequestBuilder2(Uri uri) {
            this.uri = uri;
        }

        public void setDestinationDir(String dir, String fileName) {
            destination = Uri.fromFile(new File(dir, fileName)).toString();
        }

        public void setAllowMetered(boolean allowMetered) {
            this.allowMetered = allowMetered;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    /** Which rows to read. */
    public static class RecordQuery {
        /**
         * Null or empty selects every row.
         */
        public long[] ids;

        public void setIds(long... ids) {
            this.ids = ids;
        }
    }

    /**
     * Returns the new row id taken from the last segment of the inserted URI, e.g.
     * .../downloads/17 gives 17, or -1 when the provider returns no URI.
     */
    public long enqueue(RequestBuilder2 request) {
        ContentValues values = new ContentValues();
        values.put(HttpContract.URI, request.uri.toString());
        values.put(HttpContract.DESTINATION, request.destination);
        values.put(HttpContract.DESCRIPTION, request.description);
        values.put(HttpContract.MIME_TYPE, request.mimeType);
        values.put(HttpContract.ALLOW_METERED, request.allowMetered ? 1 : 0);
        values.put(HttpContract.VISIBILITY, request.visibility);
        values.put(HttpContract.PRIORITY, request.priority);
        Uri row = context.getContentResolver().insert(HttpContract.getContentUri(context), values);
        long id = row == null ? -1L : Long.parseLong(row.getLastPathSegment());
        // Listeners and the service are touched only for a real row, so a failed insert notifies
        // nobody and starts nothing.
        if (id >= 0) {
            for (ProviderFields listener : pendingListeners) {
                listener.onCreate(id);
            }
            context.startService(new Intent(context, DownloadService.class));
        }
        return id;
    }

    public Cursor query(RecordQuery query) {
        ContentResolver resolver = context.getContentResolver();
        // No ids means all rows, with no selection and no sort order.
        if (query.ids == null || query.ids.length == 0) {
            return resolver.query(HttpContract.getContentUri(context), null, null, null, null);
        }
        String[] args = new String[query.ids.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(query.ids[i]);
        }
        // One placeholder per id, e.g. ids 3 and 8 give _id IN (?,?) with args "3" and "8", so
        // values are bound rather than spliced into the SQL.
        String where = HttpContract.ID + " IN (" + TextUtils.join(",", Collections.nCopies(args.length, "?")) + ")";
        return resolver.query(HttpContract.getContentUri(context), null, where, args, null);
    }

    /** Marks the rows deleted; the engine stops their downloads and removes them. */
    public int unmarkRecords(long... ids) {
        int count = 0;
        for (long id : ids) {
            ContentValues values = new ContentValues();
            values.put(HttpContract.DELETED, 1);
            count += context.getContentResolver().update(
                    Uri.withAppendedPath(HttpContract.getContentUri(context), String.valueOf(id)), values, null, null);
        }
        return count;
    }

    /** Tells the listeners where a download stands now. */
    public void dispatch(DownloadRecord record) {
        // The error text is the status number as a string when the status is 400 or above, and
        // null otherwise.
        DownloadInfo info = new DownloadInfo(record.id, record.status, record.currentBytes, record.totalBytes,
                record.localPath, record.status >= 400 ? String.valueOf(record.status) : null);
        for (ProviderFields listener : pendingListeners) {
            // Order matters. Status 192 with zero bytes counts as a start before the general 192
            // progress case, and 490 is a cancel because it is checked before the 400-and-up
            // failure branch. Any other status below 400, except 193, 194, 195 and 200, calls
            // nothing.
            if (record.status == 192 && record.currentBytes == 0) {
                listener.onStart(record.id);
            } else if (record.status == 192) {
                listener.onProgress(info);
            } else if (record.status == 193) {
                listener.onPaused(info);
            } else if (record.status == 194 || record.status == 195) {
                listener.onWait(info);
            } else if (record.status == 200) {
                listener.onSuccess(info);
            } else if (record.status == 490) {
                listener.onCancel(info);
            } else if (record.status >= 400) {
                listener.onFailed(info);
            }
        }
    }
}
