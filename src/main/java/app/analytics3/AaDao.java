/*
 * Reads and writes table "aa" of FileRecord rows, each field mapped to a short column name. Both
 * methods lock on AaDao.class, so reads and batch writes through any instance in this process
 * don't interleave. Exceptions are swallowed: queryAll returns the rows read so far, and insertAll
 * marks its transaction successful only after every row is written.
 */
package app.analytics3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Table aa: one row per path p. */
public final class AaDao extends BaseDatabase {
    public AaDao(SQLiteDatabase db) {
        super(db);
    }

    public List<FileRecord> queryAll() {
        List<FileRecord> list = new ArrayList<>();
        Cursor cursor = null;
        synchronized (AaDao.class) {
            try {
                cursor = db.query("aa", null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    // FileRecord reads its own fields from the cursor's current row.
                    list.add(new FileRecord(cursor));
                }
            } catch (Exception e) {
                // failures give what was read
            } finally {
                // Runs on success and failure alike, so the cursor is released either way.
                closeCursor(cursor);
            }
        }
        return list;
    }

    public void insertAll(List<FileRecord> records) {
        synchronized (AaDao.class) {
            try {
                db.beginTransaction();
                for (FileRecord r : records) {
                    ContentValues v = new ContentValues();
                    v.put("p", r.path);
                    v.put("vn", r.versionName);
                    v.put("vc", r.versionCode);
                    v.put("d_u", r.downloadUrl);
                    v.put("d_m", r.downloadMeta);
                    v.put("d_s", r.downloadState);
                    v.put("m_d", r.mirrorData);
                    v.put("t1", r.tag1);
                    v.put("t2", r.tag2);
                    v.put("i_u", r.installUrl);
                    v.put("b", r.bannerUrl);
                    v.put("a", r.appAlias);
                    v.put("f", r.flags);
                    v.put("ts", r.timestamp);
                    v.put("n_i_u", r.nextInstallUrl);
                    v.put("n_t1", r.nextTag1);
                    v.put("n_t2", r.nextTag2);
                    v.put("a_l", r.appLabel);
                    v.put("a_i", r.appIcon);
                    v.put("s", r.size);
                    // With one row per p, CONFLICT_REPLACE makes a record whose p is already
                    // stored replace that row instead of adding a second.
                    db.insertWithOnConflict("aa", null, v, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Reached only when every insert returned without throwing; an exception skips it,
                // so the batch is not marked successful.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // failures are ignored
            } finally {
                closeTransaction();
            }
        }
    }
}
