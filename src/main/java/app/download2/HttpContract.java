package app.download2;

import android.content.Context;
import android.net.Uri;

/**
 * The downloads table behind {@link DownloadProvider}: its address and columns.
 */
public final class HttpContract {
    public static final String TABLE = "downloads";
    public static final String ID = "_id";
    public static final String URI = "uri";
    public static final String DESTINATION = "destination";
    public static final String LOCAL_PATH = "local_path";
    public static final String MIME_TYPE = "mime_type";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";
    public static final String TOTAL_BYTES = "total_bytes";
    public static final String CURRENT_BYTES = "current_bytes";
    public static final String RETRY_COUNT = "retry_count";
    public static final String ETAG = "etag";
    /**
     * DownloadRecordStore.unmarkRecords sets this column to 1 instead of deleting the row.
     */
    public static final String DELETED = "deleted";
    public static final String VISIBILITY = "visibility";
    public static final String ALLOW_METERED = "allow_metered";
    public static final String PRIORITY = "priority";

    /**
     * Derived from the package name, so each app that includes this code gets its own authority.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".downloads";
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + TABLE);
    }
}
