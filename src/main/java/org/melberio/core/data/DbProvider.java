/*
 * Backs a content provider with one SQLite database, accounts.db at version 1, whose table
 * AccountProvider.Schema creates on first open; the upgrade callback is empty. Query, insert,
 * update and delete all ignore the URI path and act on that same table. Insert replaces a
 * conflicting row instead of failing.
 */
package org.melberio.core.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The account values shared between the app's processes: one table, made by
 * {@link AccountProvider.Schema}, read and written through {@link AccountProvider}.
 */
public class DbProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    public static Uri getItemUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".accounts/item");
    }

    @Override
    public boolean onCreate() {
        // Only the helper is made here; the database file opens on the first getReadableDatabase
        // or getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), "accounts.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                AccountProvider.Schema.createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(AccountProvider.Schema.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE removes a row that clashes on a unique or primary key before inserting.
        // A result of -1 means failure and yields a null URI.
        long id = helper.getWritableDatabase().insertWithOnConflict(AccountProvider.Schema.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(AccountProvider.Schema.TABLE_NAME, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(AccountProvider.Schema.TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for any URI.
        return null;
    }
}
