/*
 * Reads and writes table m_t under the lock on ModuleDao.class: the app's own module is found by
 * the stored form of its package name, whole rows are written with replace-on-conflict on the
 * unique m_n, and rows are deleted by name. Read failures give null or a partial list; write
 * failures are dropped.
 */
package app.analytics3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Table m_t. */
public final class ModuleDao extends BaseDatabase {
    public ModuleDao(SQLiteDatabase db) {
        super(db);
    }

    public ModuleRecord queryCurrent() {
        Cursor cursor = null;
        try {
            synchronized (ModuleDao.class) {
                // The name goes through ModuleRecord.currentName so it matches the m_n written by
                // toContentValues; m_n is unique, so at most one row can match.
                cursor = db.query("m_t", null, "m_n=?", new String[]{ModuleRecord.currentName()}, null, null, null);
                return cursor.moveToFirst() ? new ModuleRecord(cursor) : null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after the lock is released, since the synchronized block sits inside the try.
            closeCursor(cursor);
        }
    }

    public String queryCurrentName() {
        ModuleRecord record = queryCurrent();
        return record != null ? record.name : null;
    }

    public List<ModuleRecord> queryAll() {
        List<ModuleRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            synchronized (ModuleDao.class) {
                cursor = db.query("m_t", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    list.add(new ModuleRecord(cursor));
                }
            }
        } catch (Exception e) {
            // failures give what was read
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    public void insertAll(List<? extends ModuleRecord> records) {
        synchronized (ModuleDao.class) {
            try {
                db.beginTransaction();
                for (ModuleRecord record : records) {
                    db.insertWithOnConflict("m_t", null, record.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // failures are ignored
            } finally {
                closeTransaction();
            }
        }
    }

    public void updateAll(List<? extends ModuleRecord> records) {
        // Same as insertAll: listed rows are replaced whole, rows not listed stay.
        insertAll(records);
    }

    public void deleteByNames(Set<String> names) {
        synchronized (ModuleDao.class) {
            try {
                for (String name : names) {
                    // Each name is deleted in its own statement with no transaction, so a failure
                    // leaves earlier deletions done and later ones skipped.
                    db.delete("m_t", "m_n=?", new String[]{name});
                }
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }
}
