/*
 * Stores and reads key/value rows through the app's ContentResolver, always at the URI returned by
 * DbProvider.getItemUri, with table and column names produced by Codec.transform. queryValue looks
 * up a single row by key and returns its value column as a String. saveValue inserts a key row
 * only for values whose class simple name is accepted, storing the value as its String form.
 * Schema holds the table's name constants and runs its creation statement, and saveAccountValue is
 * saveValue fixed to the KEY_ACCOUNT key.
 */
package org.melberio.core.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.codec.Codec;
import app.analytics4.ApiRequestHelper;

public class AccountProvider {

    /**
     * Key under which saveAccountValue stores its string.
     */
    public static final String KEY_ACCOUNT = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_VALUE = Codec.transform(new byte[]{}, new byte[]{});
    public static final String COLUMN_KEY = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * Returns the value column of the first matching row, or null when the cursor is null, has no
     * rows, or reading it throws; the exception is swallowed and the cursor closed in finally.
     */
    public static String queryValue(Context context, String key) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = DbProvider.getItemUri(context);
        // The key goes in as the only selection argument rather than being joined into the
        // selection string.
        String[] slcArgs = new String[]{key};
        String selection = Codec.transform(new byte[]{}, new byte[]{});
        Cursor cursor = resolver.query(uri, null, selection, slcArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // A missing column gives index -1, which makes getString fail; the catch turns
                    // that into a null result.
                    String value = cursor.getString(cursor.getColumnIndex(Codec.transform(new byte[]{}, new byte[]{})));
                    return value;
                }
            } catch (Exception e) {
            } finally {
                ApiRequestHelper.closeQuietly(cursor);
            }
        }
        return null;
    }

    /**
     * A null value throws from getClass before the try, so callers must pass non-null; otherwise
     * the result is true only when insert returns a URI.
     */
    public static <T> boolean saveValue(Context context, String key, T value) {
        ContentValues values = new ContentValues(2);
        values.put(Codec.transform(new byte[]{}, new byte[]{}), key);
        // Only values whose class simple name is one of the accepted types are stored
        String simpleName = value.getClass().getSimpleName();
        // Matching is by simple name, not by class, so any class whose simple name equals one of
        // the six accepted names passes.
        if (!simpleName.equals(Codec.transform(new byte[]{}, new byte[]{}))
                && !simpleName.equals(Codec.transform(new byte[]{}, new byte[]{}))
                && !simpleName.equals(Codec.transform(new byte[]{}, new byte[]{}))
                && !simpleName.equals(Codec.transform(new byte[]{}, new byte[]{}))
                && !simpleName.equals(Codec.transform(new byte[]{}, new byte[]{}))
                && !simpleName.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
            return false;
        }
        // Stored as String.valueOf, so the type is lost and queryValue hands back a String.
        values.put(Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(value));
        try {
            Uri uri = DbProvider.getItemUri(context);
            Uri result = context.getContentResolver().insert(uri, values);
            return result != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static class Schema {

        public static final String TABLE_NAME = Codec.transform(new byte[]{}, new byte[]{});
        public static final String COLUMN_ID = Codec.transform(new byte[]{}, new byte[]{});
        public static final String COLUMN_NAME = Codec.transform(new byte[]{}, new byte[]{});
        public static final String COLUMN_DATA = Codec.transform(new byte[]{}, new byte[]{});

        /**
         * The caller supplies the database; a single SQL statement from Codec.transform is
         * executed.
         */
        public static void createTable(SQLiteDatabase database) {
            database.execSQL(Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The boolean from saveValue is dropped, so a rejected or failed insert goes unnoticed here.
     */
    public static void saveAccountValue(Context context, String accountValue) {
        saveValue(context, KEY_ACCOUNT, accountValue);
    }
}
