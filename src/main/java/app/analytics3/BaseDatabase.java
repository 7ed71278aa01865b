/*
 * Holds an SQLite database handle for subclasses and gives them two tolerant cleanup helpers: one
 * ends an open transaction and swallows any exception, the other closes a cursor and does nothing
 * on null.
 */
package app.analytics3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.device2.StreamUtils;

public abstract class BaseDatabase {
    public static final CtorTag EMPTY_DB = new CtorTag();
    public final SQLiteDatabase db;

    public final void closeTransaction() {
        try {
            // Checking inTransaction first means endTransaction is only called while a transaction
            // is open.
            if (this.db.inTransaction()) {
                this.db.endTransaction();
            }
        } catch (Exception e) {
            // best effort, failures are ignored
        }
    }

    public BaseDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        StreamUtils.closeQuietly(cursor);
    }

    public static final class CtorTag {
        public CtorTag() {
        }

        public CtorTag(byte b) {
            this();
        }
    }
}
