/*
 * Creates a storage table and index in a SQLite database and copies rows from an older database
 * file into it. The same table and column name constants are used to read the legacy table and to
 * write the target one, so both schemas must share these names. migrateLegacyDatabase inserts into
 * TABLE_NAME without creating it, so createTable must already have run on the same open database
 * for the copied rows to land.
 */
package app.storage3;

import app.codec.Codec;

import app.device2.NibbleCodec;
import app.device2.FileUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.analytics4.ApiRequestHelper;

import java.io.File;

public class DatabaseMigrator {
    /**
     * Table name shared by createTable, the legacy query and the insert into the target database.
     */
    public static final String TABLE_NAME = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * Each column constant is used both as the column read from the legacy cursor and as the key
     * written into the target row.
     */
    public static final String COLUMN_CONTENT_ID = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_CREATED = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_DATA = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_ETAG = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_EXPIRES = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_FLAGS = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_HASH = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_KEY = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_MODIFIED = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_NAME = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_OWNER = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_PATH = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_SIZE = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_TAG = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_TYPE = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_VERSION = Codec.transform(new byte[]{}, new byte[]{});

    public static void createTable(SQLiteDatabase db) {
        // A null or closed database is skipped silently, so no statement runs and no error is
        // raised.
        if (db != null && db.isOpen()) {
            db.execSQL(Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    // Copies all rows of the legacy database into db; the legacy files are deleted only after a successful copy.
    public static void migrateLegacyDatabase(Context context, SQLiteDatabase db) {
        if (context == null || db == null || !db.isOpen()) return;

        String legacyDbName = NibbleCodec.decodeToString(new byte[]{});
        // The migration stops when the decoded name equals this second computed value, so no
        // lookup or copy is attempted for that name.
        if (TextUtils.equals(Codec.transform(new byte[]{}, new byte[]{}), legacyDbName)) return;

        String legacyDbPath = null;

        try {
            // Any exception while resolving the path leaves legacyDbPath null, which makes the
            // next check return without copying.
            File legacyDbFile = context.getDatabasePath(legacyDbName);

            if (legacyDbFile != null && legacyDbFile.exists()) {
                legacyDbPath = legacyDbFile.getAbsolutePath();
            }
        } catch (Exception ignored) {
        }


        if (TextUtils.isEmpty(legacyDbPath)) return;

        Cursor cursor = null;

        try {
            // The legacy file is opened read-only, so the copy never writes to the source.
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(legacyDbPath, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues cv = new ContentValues();
                    // If a column is absent from the legacy table, getColumnIndex returns -1 and
                    // the getter throws; the catch block then ends the copy, rows already inserted
                    // stay, and no legacy file is deleted.
                    cv.put(COLUMN_KEY, cursor.getString(cursor.getColumnIndex(COLUMN_KEY)));
                    cv.put(COLUMN_DATA, cursor.getString(cursor.getColumnIndex(COLUMN_DATA)));
                    cv.put(COLUMN_VERSION, cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION)));
                    cv.put(COLUMN_ETAG, cursor.getString(cursor.getColumnIndex(COLUMN_ETAG)));
                    cv.put(COLUMN_MODIFIED, cursor.getString(cursor.getColumnIndex(COLUMN_MODIFIED)));
                    cv.put(COLUMN_HASH, cursor.getString(cursor.getColumnIndex(COLUMN_HASH)));
                    cv.put(COLUMN_PATH, cursor.getString(cursor.getColumnIndex(COLUMN_PATH)));
                    cv.put(COLUMN_SIZE, cursor.getInt(cursor.getColumnIndex(COLUMN_SIZE)));
                    cv.put(COLUMN_FLAGS, cursor.getInt(cursor.getColumnIndex(COLUMN_FLAGS)));
                    cv.put(COLUMN_TYPE, cursor.getString(cursor.getColumnIndex(COLUMN_TYPE)));
                    cv.put(COLUMN_TAG, cursor.getString(cursor.getColumnIndex(COLUMN_TAG)));
                    cv.put(COLUMN_EXPIRES, cursor.getLong(cursor.getColumnIndex(COLUMN_EXPIRES)));
                    cv.put(COLUMN_CONTENT_ID, cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT_ID)));
                    cv.put(COLUMN_NAME, cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                    // With CONFLICT_REPLACE, a row that collides on a unique constraint of the
                    // target table overwrites the existing one, so running the migration again
                    // replaces rows instead of failing.
                    db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                } while (cursor.moveToNext());

            }

            // The legacy database is closed before its files are deleted below.
            if (sqLiteDatabase.isOpen())
                sqLiteDatabase.close();

            String[] legacyDbNames = context.databaseList();
            for (String mDbName : legacyDbNames) {
                // Prefix matching also removes companion files; for a legacy name legacy.db, both
                // legacy.db and legacy.db-journal match, as would any other database whose name
                // starts with that prefix.
                if (mDbName.startsWith(legacyDbName)) {
                    File legacyDbFile = context.getDatabasePath(mDbName);
                    FileUtils.deletePath(legacyDbFile);
                }
            }

        } catch (Exception ignored) {
        } finally {
            // The cursor is closed on every path, including after an exception in the copy or the
            // deletion loop.
            ApiRequestHelper.closeQuietly(cursor);
        }
    }

    /**
     * Unlike createTable, there is no null or open check here, so the caller must pass an open
     * database.
     */
    public static void createIndex(SQLiteDatabase db) {
        db.execSQL(Codec.transform(new byte[]{}, new byte[]{}));
    }
}
