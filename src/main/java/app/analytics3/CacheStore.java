/*
 * Static facade over the cdb SQLite database. initDatabase registers five schema upgraders and
 * creates the AnalyticsDatabase. Every other method opens a readable or writable handle, wraps it
 * in a short-lived DAO and delegates to it. If initDatabase has not run or no handle can be
 * opened, each method returns a fallback instead: 0, an empty collection, null, false or nothing,
 * depending on the method. Several direct writes lock on a DAO class object, and most of them
 * swallow any exception.
 */
package app.analytics3;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collections.SetUtils;

public final class CacheStore {
    /**
     * Filled by initDatabase and passed to the AnalyticsDatabase constructor together with the
     * name cdb.
     */
    public static final ArrayList<DatabaseUpgrader> migrations = new ArrayList<>();
    /**
     * Null until initDatabase runs; every method checks it before opening a handle.
     */
    public static AnalyticsDatabase provider;

    public static final CacheStore INSTANCE = new CacheStore();

    /**
     * Must run before the other methods can do anything. Each call builds a new provider.
     */
    public static void initDatabase() {
        migrations.add(new MessageTableMigration());
        migrations.add(new CacheSchema());
        migrations.add(new AaTableMigration());
        migrations.add(new ExtraTableMigration());
        migrations.add(new ExpTableMigration());
        provider = new AnalyticsDatabase(migrations, "cdb");
    }

    /**
     * Returns 0, not an error, when the database is unavailable.
     */
    public static int countEntries() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return 0;
        }
        return new CacheDao(db).count();
    }

    public static List<FileRecord> getItems() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return new ArrayList<>();
        }
        return new AaDao(db).queryAll();
    }

    public static void saveEntries(List<CacheEntry> entries) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        new CacheDao(db).insertEntries(entries);
    }

    /**
     * Removes the aa row whose unique p column equals key. The delete holds the AaDao class lock,
     * so it does not interleave with other code holding that lock. Unlike most direct writes here,
     * exceptions are not caught.
     */
    public static void deleteEntry(String key) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        BaseDatabase dao = new AaDao(db);
        synchronized (AaDao.class) {
            dao.db.delete("aa", "p=?", new String[]{key});
        }
    }

    public static Map<String, String> getCache(String key, long timestamp) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return new HashMap<>();
        }
        return new CacheDao(db).query(key, timestamp);
    }

    /**
     * Returns null, not a record, when the database is unavailable.
     */
    public static ModuleRecord getCurrentMeta() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return null;
        }
        return new ModuleDao(db).queryCurrent();
    }

    public static void saveMetas(List<ModuleRecord> moduleRecords) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        new ModuleDao(db).insertAll(moduleRecords);
    }

    public static List<ModuleRecord> getMetas() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return new ArrayList<>();
        }
        return new ModuleDao(db).queryAll();
    }

    public static void updateMetas(List<? extends ModuleRecord> moduleRecords) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        new ModuleDao(db).updateAll(moduleRecords);
    }

    /**
     * Looks up the current module name and, when there is one, deletes its rows from a and then
     * from m_t. When there is no current name, nothing is deleted.
     */
    public static void clearCurrentMeta() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        ModuleDao moduleDao = new ModuleDao(db);
        String name = moduleDao.queryCurrentName();
        if (name != null) {
            new CacheDao(db).db.delete("a", "m_n=?", new String[]{name});
            moduleDao.db.delete("m_t", "m_n=?", new String[]{name});
        }
    }

    /**
     * Zeroes l_s_t on every m_t row, because the null selection matches all rows. Any failure goes
     * unreported.
     */
    public static void resetStatus() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        BaseDatabase dao = new ModuleDao(db);
        try {
            ContentValues values = new ContentValues();
            values.put("l_s_t", Integer.valueOf(0));
            dao.db.update("m_t", values, null, null);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    /**
     * Returns null when the database is unavailable, so callers cannot tell that case apart from a
     * missing key without checking.
     */
    public static String lookupValue(String key) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return null;
        }
        return new CacheDao(db).lookup(key);
    }

    public static void saveItems(List<FileRecord> items) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        new AaDao(db).insertAll(items);
    }

    public static void saveCounts(Map<String, Integer> userKeyTimes) {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openWritable()) == null) {
            return;
        }
        new FileDao(db).updateCounts(userKeyTimes);
    }

    /**
     * This method, getFiles and getFileList return null, not an empty list, when the database is
     * unavailable.
     */
    public static List<FileEntry> getFileRecords() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return null;
        }
        return new FileDao(db).queryRecords();
    }

    public static List<FileEntry> getFiles() {
        SQLiteDatabase db;
        if (provider == null
                || (db = provider.openReadable()) == null) {
            return null;
        }
        return new FileDao(db).queryFiles();
    }

    public static List<String> listNames() {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openReadable()) == null) {
            return new ArrayList<>();
        }
        return new FileDao(mDatabase).queryNames();
    }

    public static void saveStats(Map<String, Integer> counts) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        new CacheDao(mDatabase).updateCounts(counts);
    }

    public static List<FileEntry> getFileList() {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openReadable()) == null) {
            return null;
        }
        return new FileDao(mDatabase).queryList();
    }

    public static void insertFile(FileEntry info) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        new FileDao(mDatabase).insert(info);
    }

    public static void updateEntries(List<CacheEntry> entries) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        new CacheDao(mDatabase).updateEntries(entries);
    }

    public static void insertFiles(List<FileEntry> files) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        new FileDao(mDatabase).insertAll(files);
    }

    /**
     * The module names tied to the keys are looked up first, while the key rows still exist. The
     * key rows are then deleted, and the collected names are passed to ModuleDao for removal.
     */
    public static void removeKeys(Set<String> keys) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        CacheDao cacheDao = new CacheDao(mDatabase);
        Set<String> removed = cacheDao.findModuleNames(keys);
        cacheDao.deleteKeys(keys);
        new ModuleDao(mDatabase).deleteByNames(removed);
    }

    public static Set<DownloadStore> getTags() {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openReadable()) == null) {
            return SetUtils.emptySet();
        }
        return new TagDao(mDatabase).queryAll();
    }

    /**
     * Returns false before opening anything if infos is empty or the database is unavailable;
     * otherwise it returns the DAO's result. saveTags follows the same rule.
     */
    public static boolean updateTags(List<DownloadStore> infos, boolean removeExisting) {
        SQLiteDatabase mDatabase;
        if (infos.isEmpty()
                || provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return false;
        }
        return new TagDao(mDatabase).updateAll(infos, removeExisting);
    }

    public static boolean saveTags(List<DownloadStore> infos) {
        SQLiteDatabase mDatabase;
        if (infos.isEmpty()
                || provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return false;
        }
        return new TagDao(mDatabase).insertAll(infos);
    }

    /**
     * Sets st to 64 on the f rows named in list, using a single UPDATE with an IN clause, under
     * the FileDao class lock. Failures are swallowed.
     */
    public static void markFilesDeleted(ArrayList<FileEntry> list) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        BaseDatabase dao = new FileDao(mDatabase);
        try {
            synchronized (FileDao.class) {
                ContentValues values = new ContentValues();
                values.put("st", Integer.valueOf(64));
                // one placeholder per file name
                StringBuilder selection = new StringBuilder("f_n in (");
                int size = list.size();
                // For three entries this yields f_n in (?,?,?).
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        selection.append(",");
                    }
                    selection.append("?");
                }
                selection.append(")");
                // names keeps the list order, so args[i] binds to the i-th placeholder.
                ArrayList<String> names = new ArrayList<>();
                for (FileEntry entry : list) {
                    names.add(entry.fileName);
                }
                String[] args = new String[names.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = names.get(i);
                }
                dao.db.update("f", values, selection.toString(), args);
            }
        } catch (Exception e) {
            // failures are ignored
        }
    }

    /**
     * Deletes the f row for each file inside one transaction. setTransactionSuccessful is reached
     * only when every delete succeeded, and closeTransaction runs on both paths.
     */
    public static void deleteFiles(Collection<FileEntry> files) {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openReadable()) == null) {
            return;
        }
        BaseDatabase dao = new FileDao(mDatabase);
        synchronized (FileDao.class) {
            try {
                dao.db.beginTransaction();
                for (FileEntry file : files) {
                    dao.db.delete("f", "f_n=?", new String[]{file.fileName});
                }
                dao.db.setTransactionSuccessful();
            } catch (Exception e) {
                // failures are ignored
            } finally {
                dao.closeTransaction();
            }
        }
    }

    /**
     * Deletes the rows of a whose m_n equals ModuleRecord.currentName(), under the CacheDao class
     * lock; any failure is swallowed.
     */
    public static void clearNonRegisteredFiles() {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        BaseDatabase dao = new CacheDao(mDatabase);
        synchronized (CacheDao.class) {
            try {
                dao.db.delete("a", "m_n=?", new String[]{ModuleRecord.currentName()});
            } catch (Exception e) {
                // failures are ignored
            }
        }
    }

    /**
     * Zeroes v_c in both f and a. Each update has its own lock and try block, so a failure on f
     * still lets the update on a run.
     */
    public static void resetVersions() {
        SQLiteDatabase mDatabase;
        if (provider == null
                || (mDatabase = provider.openWritable()) == null) {
            return;
        }
        BaseDatabase fileDao = new FileDao(mDatabase);
        try {
            synchronized (FileDao.class) {
                ContentValues values = new ContentValues();
                values.put("v_c", Integer.valueOf(0));
                fileDao.db.update("f", values, null, null);
            }
        } catch (Exception e) {
            // failures are ignored
        }
        BaseDatabase cacheDao = new CacheDao(mDatabase);
        try {
            synchronized (CacheDao.class) {
                ContentValues values = new ContentValues();
                values.put("v_c", Integer.valueOf(0));
                cacheDao.db.update("a", values, null, null);
            }
        } catch (Exception e) {
            // failures are ignored
        }
    }
}
