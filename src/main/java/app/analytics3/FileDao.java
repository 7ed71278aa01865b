/*
 * Reads and writes table f from many threads: every database access holds the lock on
 * FileDao.class, shared by all instances, and each method swallows exceptions, so reads return
 * what they got before a failure and writes just stop.
 */
package app.analytics3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Table f: config files; st is 64 once a file is saved, 128 when writing it failed. */
public final class FileDao extends BaseDatabase {
    public FileDao(SQLiteDatabase db) {
        super(db);
    }

    public void updateCounts(Map<String, Integer> counts) {
        synchronized (FileDao.class) {
            try {
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    // ifnull makes an empty count start at 0, so a null v_c plus 3 gives 3; no
                    // transaction is open, so if one update throws, earlier ones stay applied and
                    // later ones are skipped.
                    db.execSQL("update f set v_c=ifnull(v_c,0)+? where f_n=?", new Object[]{entry.getValue(), entry.getKey()});
                }
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }

    private List<FileEntry> query(String selection, String[] args) {
        List<FileEntry> list = new ArrayList<>();
        Cursor cursor = null;
        synchronized (FileDao.class) {
            try {
                cursor = db.query("f", null, selection, args, null, null, null);
                while (cursor.moveToNext()) {
                    list.add(new FileEntry(cursor));
                }
            } catch (Exception e) {
                // failures give what was read
            } finally {
                closeCursor(cursor);
            }
        }
        return list;
    }

    /** Every file row. */
    public List<FileEntry> queryRecords() {
        return query(null, null);
    }

    /** The saved files. */
    public List<FileEntry> queryFiles() {
        return query("st=?", new String[]{"64"});
    }

    /** Files not saved yet. */
    public List<FileEntry> queryList() {
        // Under SQL rules st<>64 is not true for a null st, so a row with no state appears neither
        // here nor in queryFiles.
        return query("st<>?", new String[]{"64"});
    }

    public List<String> queryNames() {
        List<String> names = new ArrayList<>();
        for (FileEntry entry : queryFiles()) {
            names.add(entry.fileName);
        }
        return names;
    }

    public void insert(FileEntry entry) {
        synchronized (FileDao.class) {
            try {
                // A file name already present makes SQLite delete the old row and insert the new
                // one, so columns the new values leave out come back empty rather than keeping
                // their old contents.
                db.insertWithOnConflict("f", null, entry.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }

    public void insertAll(List<FileEntry> entries) {
        synchronized (FileDao.class) {
            try {
                db.beginTransaction();
                for (FileEntry entry : entries) {
                    db.insertWithOnConflict("f", null, entry.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Reached only when every insert ran; an exception skips it, so the batch is not
                // marked successful.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // failures are ignored
            } finally {
                closeTransaction();
            }
        }
    }
}
