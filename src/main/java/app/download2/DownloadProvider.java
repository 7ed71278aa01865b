/*
 * A ContentProvider over one SQLite table of downloads. A uri with at least two path segments is
 * taken to end in a row id; whereOf and argsOf put that id first as a condition and an argument,
 * ahead of the caller's own selection. Each insert, update and delete calls notifyChange on the
 * table's content uri, and query cursors register for notifications on the queried uri.
 */
package app.download2;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the download engine's rows: all rows at the table's address, one row at its id.
 */
public class DownloadProvider extends ContentProvider {
    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The helper opens lazily: the database file and the schema below are created on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // New rows get these defaults: status 190, which DownloadRecord treats as pending,
                // total bytes -1 for unknown, current bytes 0, and allow-metered 1.
                db.execSQL("CREATE TABLE " + HttpContract.TABLE + " ("
                        + HttpContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + HttpContract.URI + " TEXT, "
                        + HttpContract.DESTINATION + " TEXT, "
                        + HttpContract.LOCAL_PATH + " TEXT, "
                        + HttpContract.MIME_TYPE + " TEXT, "
                        + HttpContract.TITLE + " TEXT, "
                        + HttpContract.DESCRIPTION + " TEXT, "
                        + HttpContract.STATUS + " INTEGER DEFAULT 190, "
                        + HttpContract.TOTAL_BYTES + " INTEGER DEFAULT -1, "
                        + HttpContract.CURRENT_BYTES + " INTEGER DEFAULT 0, "
                        + HttpContract.RETRY_COUNT + " INTEGER DEFAULT 0, "
                        + HttpContract.ETAG + " TEXT, "
                        + HttpContract.DELETED + " INTEGER DEFAULT 0, "
                        + HttpContract.VISIBILITY + " INTEGER DEFAULT 0, "
                        + HttpContract.ALLOW_METERED + " INTEGER DEFAULT 1, "
                        + HttpContract.PRIORITY + " INTEGER DEFAULT 0)");
            }

            // The version stays 1, so this is not reached. A version bump would leave existing
            // tables as they are.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** A uri that ends in a row id selects that row, besides the caller's own selection. */
    public static String whereOf(Uri uri, String selection, String[] selectionArgs) {
        // Example: .../downloads/7 has two segments, so the row with id 7 is selected.
        // .../downloads has one segment and keeps the caller's selection. The parentheses keep an
        // OR inside the caller's selection from escaping the id condition.
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return HttpContract.ID + "=?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    public static String[] argsOf(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        // The id goes first to match the ? that whereOf puts before the caller's selection.
        // Example: .../7 with args ["192"] gives ["7", "192"].
        int extra = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[extra + 1];
        args[0] = uri.getLastPathSegment();
        if (extra > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, extra);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(HttpContract.TABLE, projection,
                whereOf(uri, selection, selectionArgs), argsOf(uri, selection, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The given uri is ignored; the returned uri is the table uri with the new id appended,
        // which is -1 when SQLite's insert fails.
        long id = helper.getWritableDatabase().insert(HttpContract.TABLE, null, values);
        notifyChange();
        return ContentUris.withAppendedId(HttpContract.getContentUri(getContext()), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(HttpContract.TABLE, values,
                whereOf(uri, selection, selectionArgs), argsOf(uri, selection, selectionArgs));
        notifyChange();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(HttpContract.TABLE,
                whereOf(uri, selection, selectionArgs), argsOf(uri, selection, selectionArgs));
        notifyChange();
        return count;
    }

    public void notifyChange() {
        // Notifies the table uri rather than the changed row's uri, so observers of the whole
        // table hear every change.
        Context context = getContext();
        context.getContentResolver().notifyChange(HttpContract.getContentUri(context), null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
