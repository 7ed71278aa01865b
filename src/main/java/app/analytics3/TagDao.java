/*
 * Reads and writes table exp under the lock on TagDao.class; a whole list is written in one
 * transaction, and success comes back as a boolean.
 */
package app.analytics3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Table exp: the experiments. */
public final class TagDao extends BaseDatabase {
    public TagDao(SQLiteDatabase db) {
        super(db);
    }

    public Set<DownloadStore> queryAll() {
        Set<DownloadStore> set = new HashSet<>();
        Cursor cursor = null;
        synchronized (TagDao.class) {
            try {
                cursor = db.query("exp", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    // Rows with the same fid, lid and vid collapse into one element, since
                    // DownloadStore equality uses only those ids and HashSet.add keeps the first.
                    set.add(new DownloadStore(cursor));
                }
            } catch (Exception e) {
                // failures give what was read
            } finally {
                closeCursor(cursor);
            }
        }
        return set;
    }

    /** Writes each experiment to its row: removeExisting deletes the row and adds it anew, else it is updated in place. */
    public boolean updateAll(List<DownloadStore> stores, boolean removeExisting) {
        synchronized (TagDao.class) {
            try {
                db.beginTransaction();
                for (DownloadStore store : stores) {
                    String[] ids = new String[]{store.fid, store.lid, store.vid};
                    if (removeExisting) {
                        db.delete("exp", "fid=? and lid=? and vid=?", ids);
                    }
                    // Without removeExisting, a store whose ids match no row updates nothing and
                    // so is inserted; with it, every matching row is deleted first and exactly one
                    // row is inserted.
                    if (removeExisting || db.update("exp", store.toContentValues(), "fid=? and lid=? and vid=?", ids) == 0) {
                        db.insert("exp", null, store.toContentValues());
                    }
                }
                db.setTransactionSuccessful();
                // The finally block still runs after this return; an exception before it skips
                // setTransactionSuccessful and returns false.
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                closeTransaction();
            }
        }
    }

    public boolean insertAll(List<DownloadStore> stores) {
        // Never deletes: each store updates its matching rows or is added.
        return updateAll(stores, false);
    }
}
