/*
 * Stores the remote config's values in table "a": a key k, its module m_n, update time ut, use
 * count v_c and the XORed value v. Every method locks on CacheDao.class and swallows exceptions,
 * returning 0, null or what was read so far. Values are decoded through CacheEntry.XorCodec as
 * they are read. Module names are encoded with ModuleRecord.StringCodec before query matches them.
 */
package app.analytics3;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Table a: config values by key, their module and update time; v holds the value XORed. */
public final class CacheDao extends BaseDatabase {
    public CacheDao(SQLiteDatabase db) {
        super(db);
    }

    public int count() {
        synchronized (CacheDao.class) {
            try {
                // queryNumEntries counts the rows; any failure reads as an empty table.
                return (int) DatabaseUtils.queryNumEntries(db, "a");
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public void insertEntries(List<CacheEntry> entries) {
        synchronized (CacheDao.class) {
            try {
                db.beginTransaction();
                for (CacheEntry entry : entries) {
                    // insert returns -1 instead of throwing on a constraint failure, so such a row
                    // is skipped and the batch still commits.
                    db.insert("a", null, entry.toContentValues());
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // failures are ignored
            } finally {
                closeTransaction();
            }
        }
    }

    /** Replaces each entry's row with the same key, or adds it. */
    public void updateEntries(List<CacheEntry> entries) {
        synchronized (CacheDao.class) {
            try {
                db.beginTransaction();
                for (CacheEntry entry : entries) {
                    // update returns the number of rows changed; 0 means the key is new, so a
                    // first sync inserts while a repeat sync overwrites every row with that key.
                    if (db.update("a", entry.toContentValues(), "k=?", new String[]{entry.name}) == 0) {
                        db.insert("a", null, entry.toContentValues());
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // failures are ignored
            } finally {
                closeTransaction();
            }
        }
    }

    /** The module's values updated at or after the given time. */
    public Map<String, String> query(String module, long since) {
        Map<String, String> values = new HashMap<>();
        Cursor cursor = null;
        synchronized (CacheDao.class) {
            try {
                // The module name is encoded the same way it was stored; rows whose ut equals
                // since are included.
                cursor = db.query("a", new String[]{"k", "v"}, "m_n=? and ut>=?",
                        new String[]{ModuleRecord.StringCodec.encode(module), String.valueOf(since)}, null, null, null);
                while (cursor.moveToNext()) {
                    // A key found on several rows keeps the value of the last row the cursor
                    // returns.
                    values.put(cursor.getString(0), CacheEntry.XorCodec.decodeString(cursor.getBlob(1)));
                }
            } catch (Exception e) {
                // failures give what was read
            } finally {
                closeCursor(cursor);
            }
        }
        return values;
    }

    public String lookup(String key) {
        Cursor cursor = null;
        synchronized (CacheDao.class) {
            try {
                // Ordering by ut descending with a limit of 1 picks the newest row when a key has
                // several.
                cursor = db.query("a", new String[]{"v"}, "k=?", new String[]{key}, null, null, "ut desc", "1");
                // No row gives null, as does any failure.
                return cursor.moveToFirst() ? CacheEntry.XorCodec.decodeString(cursor.getBlob(0)) : null;
            } catch (Exception e) {
                return null;
            } finally {
                closeCursor(cursor);
            }
        }
    }

    /** Adds each key's use count to its v_c. */
    public void updateCounts(Map<String, Integer> counts) {
        synchronized (CacheDao.class) {
            try {
                // There is no transaction here, so a failure keeps the updates already made and
                // skips the rest.
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    // ifnull counts a never-counted key from 0, so adding 3 to null gives 3; a key
                    // with no row changes nothing.
                    db.execSQL("update a set v_c=ifnull(v_c,0)+? where k=?", new Object[]{entry.getValue(), entry.getKey()});
                }
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }

    public Set<String> findModuleNames(Set<String> keys) {
        Set<String> names = new HashSet<>();
        synchronized (CacheDao.class) {
            for (String key : keys) {
                Cursor cursor = null;
                try {
                    // distinct gives each module once per key, and the set merges names across
                    // keys; names come back as stored, still encoded with
                    // ModuleRecord.StringCodec.
                    cursor = db.query(true, "a", new String[]{"m_n"}, "k=?", new String[]{key}, null, null, null, null);
                    while (cursor.moveToNext()) {
                        names.add(cursor.getString(0));
                    }
                } catch (Exception e) {
                    // failures give what was read
                } finally {
                    // Each key's cursor is closed before the next key is queried.
                    closeCursor(cursor);
                }
            }
        }
        return names;
    }

    public void deleteKeys(Set<String> keys) {
        synchronized (CacheDao.class) {
            try {
                for (String key : keys) {
                    // Deletes every row of the key; an exception stops the loop there and leaves
                    // the remaining keys.
                    db.delete("a", "k=?", new String[]{key});
                }
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }
}
