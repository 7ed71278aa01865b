/*
 * Keeps app-scoped string values and a stable id in files under a directory inside the app's
 * no-backup files directory. The static read and write helpers all reach the singleton instance's
 * MapFileWatcher, which loads "key, separator, value" lines on a background thread, makes readers
 * wait until that load finishes, batches puts into one delayed write of a temp file that is
 * renamed over the original, and reloads when a FileObserver reports the file changed. IdFile
 * keeps one id line in a separate file, generating an id when the file has none and taking a file
 * lock so processes agree on one value. Several getters fall back to SharedPreferences entries or
 * the APK channel when the map yields an empty value.
 */
package app.appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.codec.StringCodec;
import app.identity.AppContext;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

/**
 * Process-wide holder of the storage directory, the map file and the id file. All three are
 * created lazily with double-checked locking, and the constructor starts their creation in the
 * background.
 */
public class DatabaseManager {

    // keys
    public static final String keyProfile   = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyLegacyId  = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyToken     = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyExpiry    = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    /**
     * Key of the history list that readLinks splits and addLast rewrites, joined by a separator
     * string.
     */
    public static final String keyHistory   = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyCounter   = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyFlag      = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyMisc      = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyAccount   = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyLastSeen  = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keySessionStart = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    /**
     * Read by loadFlag as an int, where a positive value means set.
     */
    public static final String keyDebugFlag = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyState     = StringCodec.Codec.transform(new byte[]{}, new byte[]{});

    // singleton
    public static volatile DatabaseManager instance = new DatabaseManager();

    /**
     * These stay null until their getter first runs; volatile makes the unsynchronized null check
     * in the getters see a fully assigned reference.
     */
    public volatile MapFileWatcher mapFile;
    public volatile File storageDir;
    public volatile IdFile idFile;


    // ctor
    public DatabaseManager() {
        // preload both files on a background thread
        new Thread() {
            @Override public void run() {
                // Niceness -2 is slightly more favorable than the default of 0, so the preload is
                // scheduled ahead of ordinary background work.
                android.os.Process.setThreadPriority(-2);
                // Building the map watcher resolves the storage directory and starts the file
                // load, and building the IdFile only records its path. Later callers then find
                // both objects ready, though reads may still wait for the load to finish.
                getMapFileOf(DatabaseManager.this);
                getIdFileOf(DatabaseManager.this);

                // Runs on this preload thread only after both file objects exist, so anything it
                // writes goes through an existing watcher.
                new LegacyPrefsMigrator().migrate();

                AppContext.SdkFacade.getEnvironment();
            }
        }.start();
    }

    /**
     * Synchronized on the class. An empty or null token returns early, so a stored value is never
     * overwritten with nothing.
     */
    public static synchronized void saveToken(String token) {
        if (TextUtils.isEmpty(token)) return;
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), token);
    }

    /**
     * stored history entries, or null if none
     */
    public static String[] readLinks() {
        // Returns null when the key is missing or empty. String.split takes the separator as a
        // regular expression and drops trailing empty items.
        String stored = readString(keyHistory, null);
        if (TextUtils.isEmpty(stored)) return null;
        return stored.split(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
    }

    public static final void saveValue(String s) {
        if (TextUtils.isEmpty(s)) return;
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), s);
    }

    /**
     * stored value, then two preference fallbacks, then the apk channel
     */
    public static String loadToken() {
        // Each fallback is tried only when the previous step gave null or empty, in this order:
        // the map, then the first preference file, then the second, then the channel read from the
        // APK. Fallback results are returned but not written back to the map.
        String tok = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(tok)) {
            SharedPreferences sp = AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
            tok = sp.getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(tok)) {
                SharedPreferences psp = AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                tok = psp.getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(tok)) {
                    tok = ApkChannelReader.getChannel(AppContext.SdkFacade.getContext());
                }
            }
        }
        return tok;
    }

    /**
     * A single fallback step: when the map value is empty, the preference entry is returned, or an
     * empty string if that is missing too.
     */
    public static final String readStoredToken() {
        String tok = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        return TextUtils.isEmpty(tok)
                ? AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "") : tok;
    }

    public static void saveString(String value) {
        if (TextUtils.isEmpty(value)) return;
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
    }

    public static long loadLong(String key, long fallback) {
        // get blocks until the initial file load has finished. A missing key yields an empty
        // string, which fails to parse.
        String v = instance.getMapFile().get(key, "");
        try {
            // Any parse failure keeps the caller's fallback. For example, a stored "42" returns
            // 42, while "" or "abc" returns the fallback unchanged.
            fallback = Long.parseLong(v);
        } catch (Exception e) {
        }
        return fallback;
    }

    public static void saveLast(String link) {
        if (TextUtils.isEmpty(link)) return;
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), link);
    }

    public static long readLastSeen() {
        // A result of 0 covers a missing, unparsable or genuinely zero value. In that case, when
        // hasStoredKey finds a non-empty entry, the value from loadDayCount is returned instead.
        long first = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
        if (first == 0L && hasStoredKey()) {
            return loadDayCount();
        }
        return first;
    }

    public static String readSessionId() {
        // Lookup order is the map value, then the preference entry, then the id from the id file.
        // Passing an empty candidate means a freshly generated id is used if the file holds none.
        String v = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(v)) {
            SharedPreferences sp = AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
            v = sp.getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(v)) v = readOrGenerateId("");
        }
        return v;
    }

    /**
     * append a link to the stored history unless it is already there;
     * false if the link is empty or already stored
     */
    public static boolean addLast(String link) {
        // Empty links are rejected before any read. The whole stored list is scanned for an exact
        // duplicate, and a match returns false without writing.
        if (TextUtils.isEmpty(link)) return false;
        String stored = readString(keyHistory, null);
        if (!TextUtils.isEmpty(stored)) {
            // From here on, link is reused to hold the full joined list that is written below.
            String[] items = stored.split(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
            for (String it : items) if (TextUtils.equals(link, it)) return false;
            if (items.length >= 5) {
                // keep the first entry, the last three entries and the new link
                String[] newArr = new String[5];
                newArr[0] = items[0];
                newArr[4] = link;
                // The copy starts at length-3, so the last three items fill slots 1 to 3. With
                // stored a,b,c,d,e it starts at index 2 and yields a,c,d,e,link; with seven items
                // a..g it starts at 4 and yields a,e,f,g,link.
                System.arraycopy(items, items.length-5+2, newArr, 1, 3);
                StringBuilder sb = new StringBuilder();
                for (int i=0;i<5;i++){ if (sb.length()>0) sb.append(StringCodec.Codec.transform(new byte[]{}, new byte[]{})); sb.append(newArr[i]); }
                link = sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                // With fewer than five items the new link is simply appended after a separator.
                // When nothing is stored yet, link is written alone.
                sb.append(stored).append(StringCodec.Codec.transform(new byte[]{}, new byte[]{})).append(link);
                link = sb.toString();
            }
        }
        writeString(keyHistory, link);
        return true;
    }

    /**
     * status 1 means expired, 0 not expired; otherwise expired once the stored
     * timestamp is older than 15 minutes
     */
    public static boolean isSessionExpired() {
        // The default -1 stands for a missing or unparsable status, and it takes the timestamp
        // branch just like any value other than 0 or 1.
        long expStatus = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), -1L);
        if (expStatus == 1L) return true;
        if (expStatus != 0L) {
            long last = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
            // 900000 ms is 15 minutes. For example, a timestamp 1000000 ms old counts as expired,
            // while a timestamp of 0 (missing) never does.
            if (last > 0L && System.currentTimeMillis() - last > 900_000L) {
                // In test mode the expiry is also recorded through saveFlag(true), which stores 1
                // under its key.
                if (AppContext.SdkFacade.isTestMode()) saveFlag(true);
                return true;
            }
        }
        return false;
    }

    public static String readId() {
        // Same three-step lookup as readSessionId: the map value, then the preference entry, then
        // the id file, generating an id if the file holds none.
        String v = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(v)) {
            SharedPreferences sp = AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
            v = sp.getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(v)) v = readOrGenerateId("");
        }
        return v;
    }

    /**
     * stores the list joined by a separator, unless the key is already present
     */
    public static void saveList(List<String> list) {
        // Null or empty lists are ignored, and if the checked key already exists in the map
        // nothing is written.
        if (list == null || list.isEmpty()) return;
        if (containsKey(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) return;

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String s : list) {
            // The separator goes only between items, never before the first one or after the last.
            if (first) first = false; else sb.append(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
            sb.append(s);
        }
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), sb.toString());
    }

    public static boolean isStoredValueEmpty() {
        String v = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        // Returns true only when both the map value and its preference fallback are null or empty.
        return TextUtils.isEmpty(TextUtils.isEmpty(v)
                ? AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "") : v);
    }

    public static void saveSnapshot(String value, long createdAt, long updatedAt) {
        // Each write is a separate put. Because every put re-arms the same delayed write message,
        // the three values normally reach disk in one flush.
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
        saveLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), createdAt);
        saveLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), updatedAt);
    }

    public static long loadTracker() {
        long count = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
        // A 0 from the map (missing, unparsable or zero) switches to the long stored in
        // preferences, which itself defaults to 0.
        return count == 0L
                ? AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .getLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L) : count;
    }

    /**
     * outside debug mode falls back to isSessionExpired()
     */
    public static boolean checkFlagState() {
        // Outside debug mode this method returns exactly what isSessionExpired returns. The
        // branches below mirror that method's status and timestamp logic but add a channel-suffix
        // and manufacturer test.
        if (!AppContext.SdkFacade.isDebugMode()) return isSessionExpired();
        long f = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), -1L);
        if (f == 1L) {
            // Status 1 gives true only if the APK channel lacks the given suffix or the device
            // manufacturer matches the given name, ignoring case. Otherwise control falls through
            // to return false.
            if (!ApkChannelReader.getChannel(AppContext.SdkFacade.getContext()).endsWith(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))
                    || StringCodec.Codec.transform(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        } else if (f != 0L) {
            long ts = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
            // Same 15-minute window (900000 ms) as isSessionExpired. Here the channel and
            // manufacturer test is computed before the test-mode flag write, and its result is
            // returned.
            if (ts > 0L && System.currentTimeMillis() - ts > 900_000L) {
                boolean result = !ApkChannelReader.getChannel(AppContext.SdkFacade.getContext()).endsWith(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))
                        || StringCodec.Codec.transform(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER);
                if (AppContext.SdkFacade.isTestMode()) saveFlag(true);
                return result;
            }
        }
        return false;
    }

    public static boolean hasStoredKey() {
        String r = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        // True when either the map value or its preference fallback is non-empty.
        return !TextUtils.isEmpty(TextUtils.isEmpty(r)
                ? AppContext.SdkFacade.getContext().getSharedPreferences(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "") : r);
    }

    public static CacheSnapshot loadSnapshot(boolean defaultSpace) {
        // Missing longs read as 0 and a missing string as empty, so a snapshot is always returned,
        // never null.
        String val = readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        long created = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
        long updated = loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
        return new CacheSnapshot(val, created, updated);
    }

    /**
     * get or create idfile
     */
    public final IdFile getIdFile() {
        // Fast path without the lock, then a second check under the monitor so only one IdFile is
        // built. The file itself is not created here; IdFile reads or writes it on demand.
        if (idFile == null) {
            synchronized (this) {
                if (idFile == null) {
                    File dir = getStorageDir();
                    if (!dir.isDirectory()) dir.mkdirs();
                    String name = AppContext.SdkFacade.getContext().getPackageName() + StringCodec.Codec.transform(new byte[]{}, new byte[]{});
                    CRC32 crc = new CRC32();
                    // The file name is the decimal form of the unsigned 32-bit CRC of the package
                    // name plus a suffix, so it is at most 10 digits. It depends only on the
                    // package name, so every process of the app resolves the same file.
                    crc.update(name.getBytes(), 0, name.getBytes().length);
                    long sum = crc.getValue();
                    File src = new File(dir, "" + sum);
                    idFile = new IdFile(src);
                }
            }
        }
        return idFile;
    }

    /**
     * get or create the map file watcher
     */
    public final MapFileWatcher getMapFile() {
        if (mapFile == null) {
            synchronized (this) {
                if (mapFile == null) {
                    File base = getStorageDir();
                    if (!base.isDirectory()) base.mkdirs();
                    String name = AppContext.SdkFacade.getContext().getPackageName() + StringCodec.Codec.transform(new byte[]{}, new byte[]{});
                    CRC32 crc = new CRC32();
                    crc.update(name.getBytes(), 0, name.getBytes().length);
                    long sum = crc.getValue();
                    File src = new File(base, "" + sum);
                    // The file is created empty so the FileObserver has an existing path to watch.
                    // A creation failure is ignored, and the load then finds no entries.
                    if (!src.exists()) {
                        try {
                            src.createNewFile();
                        } catch (IOException ignore) {
                        }
                    }
                    // Constructing the watcher immediately starts a background load and begins
                    // watching, so readers block until that load completes.
                    mapFile = new MapFileWatcher(src);
                }
            }
        }
        return mapFile;
    }

    public final File getBaseDir(Context context, boolean minimum) {
        // false selects the no-backup directory, which Android Auto Backup skips. true selects the
        // regular files directory.
        if (!minimum) return context.getNoBackupFilesDir();
        return context.getFilesDir();
    }

    public final File getStorageDir() {
        if (storageDir == null) {
            synchronized (this) {
                if (storageDir == null) {
                    Context ctx = AppContext.SdkFacade.getContext();
                    // Uses the same CRC naming scheme as the two files, so the directory name is
                    // stable for a package.
                    String name = ctx.getPackageName() + StringCodec.Codec.transform(new byte[]{}, new byte[]{});
                    CRC32 crc = new CRC32();
                    crc.update(name.getBytes(), 0, name.getBytes().length);
                    long sum = crc.getValue();
                    File fb = getBaseDir(ctx, false);
                    File stor = new File(fb, "" + sum);
                    if (!stor.exists()) stor.mkdirs();
                    // If mkdirs could not make a directory, for instance because a plain file
                    // already has that name, that path is deleted and a fixed alternative name is
                    // used. The result is cached even if that second mkdirs fails.
                    if (!stor.isDirectory()) {
                        stor.delete();
                        stor = new File(fb, StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
                        stor.mkdirs();
                    }
                    storageDir = stor;
                }
            }
        }
        return storageDir;
    }

    public static long readCount() {
        return loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
    }

    public static int readSessionStart() {
        // -1 means missing or unparsable, and loadInt narrows the value to int.
        return loadInt(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), -1L);
    }

    public static void saveInt(String key, int value) {
        // Stored as decimal text and read back through loadLong, so any non-numeric text later
        // reads as the fallback.
        writeString(key, String.valueOf(value));
    }

    public static void saveFlag(boolean on) {
        // Writes 1 for on and 0 for off as text. A later loadLong parse returns 1L or 0L.
        saveLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), on ? 1L : 0L);
    }

    public static void saveProfile(String profileJson) {
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), profileJson);
    }

    public static String readString(String k, String def) {
        // Goes through getMapFileOf(instance), so the first call creates the watcher and every
        // call waits for the file load.
        return getMapFileOf(instance).get(k, def);
    }

    public static String readProfile() {
        return readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
    }

    public static IdFile getIdFileOf(DatabaseManager inst) {
        return inst.getIdFile();
    }

    public static int loadInt(String key, long fallback) {
        // The cast keeps only the low 32 bits; for example, a stored 4294967297 reads as 1.
        return (int) loadLong(key, fallback);
    }

    public static long loadDayCount() {
        return loadLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L);
    }

    public static void saveId(String id) {
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), id);
    }

    public static CacheSnapshot loadDefaultSnapshot() {
        return loadSnapshot(true);
    }

    public static MapFileWatcher getMapFileOf(DatabaseManager inst) {
        return inst.getMapFile();
    }

    public static void writeString(String k, String v) {
        // put updates memory at once and returns, while the disk write happens at least 500 ms
        // later on a background thread.
        getMapFileOf(instance).put(k, v);
    }

    public static void saveSessionStart(int value) {
        saveInt(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
    }

    public static String readValue() {
        return readString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
    }

    // ensures singleton is created (no-op if already initialized)
    public static void init() {}

    public static List<String> readAccountList() {
        // Reads the channel list from the installed APK through ApkChannelReader, not from the
        // map.
        return ApkChannelReader.getChannels(AppContext.SdkFacade.getContext());
    }

    public static void saveLongIfPositive(long ts) {
        // Zero and negative timestamps are ignored, so an earlier positive value is kept.
        if (ts > 0) saveLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), ts);
    }

    public static void saveTracker(String value) {
        writeString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
    }

    public static void saveLong(String key, long value) {
        writeString(key, String.valueOf(value));
    }

    public static boolean containsKey(String k) {
        // Waits for the load. A key whose value is an empty string still counts as present.
        return getMapFileOf(instance).containsKey(k);
    }

    public static boolean hasNoKey() {
        return !containsKey(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
    }

    /**
     * get or create stable id; written to an id file
     */
    public static String readOrGenerateId(String id) {
        // The candidate is used only when the id file has no id yet. An empty candidate makes
        // IdFile generate one.
        return getIdFileOf(instance).getOrCreateId(id);
    }

    public static boolean loadFlag() {
        // A missing or unparsable flag reads as 0, which gives false.
        return loadInt(keyDebugFlag, 0L) > 0;
    }

    /**
     * snapshot of a cached value with two timestamps
     */
    public static class CacheSnapshot {
        public final String value;
        public final long createdAt;
        public final long updatedAt;
        public CacheSnapshot(String value, long createdAt, long updatedAt) {
            this.value = value;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Stores an id in a file, guarded by a file lock across processes.
     */
    public static class IdFile {
        /**
         * An empty string means not yet resolved. volatile lets the fast path in getOrCreateId
         * skip synchronization once the id is known.
         */
        public volatile String cachedId = "";
        public final File file;

        public IdFile(File f) {
            this.file = f;
        }

        // read the first line of the id file
        public final String readIdFile() {
            String id = "";
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                // readLine returns null for an empty file, so callers may receive null, which
                // TextUtils.isEmpty treats as empty. A missing file throws and yields an empty
                // string.
                id = br.readLine();
            } catch (Exception e) {
                id = "";
            } finally {
                if (br != null) {
                    try { br.close(); } catch (Exception ignored) {}
                }
            }
            return id;
        }

        public String getOrCreateId(String candidate) {
            // Resolution order is memory, then the file without a lock, then a monitor-guarded
            // path that locks a sibling file to settle the id across processes. Once set, the
            // cache is returned without touching disk.
            if (TextUtils.isEmpty(cachedId)) {
                cachedId = readIdFile();
                if (TextUtils.isEmpty(cachedId)) {
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedId)) {
                            // A generated id is created only when no caller-supplied candidate
                            // exists. It is discarded if the file turns out to hold an id.
                            if (TextUtils.isEmpty(candidate)) {
                                candidate = genId();
                            }

                            FileLock lock = null;
                            RandomAccessFile raf = null;
                            try {
                                raf = new RandomAccessFile(new File(file.getAbsolutePath() + StringCodec.Codec.transform(new byte[]{}, new byte[]{})), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
                                // FileChannel.lock blocks until the exclusive lock is granted. The
                                // lock is held on a separate sibling file, so the id file itself
                                // can be truncated and rewritten while the lock is held.
                                lock = raf.getChannel().lock();

                                // check again if id file has been written in other processes
                                String newId = readIdFile();
                                // Re-reading under the lock lets a process that lost the race
                                // adopt the id the winner wrote, instead of overwriting it.
                                if (!TextUtils.isEmpty(newId)) {
                                    candidate = newId;
                                } else {
                                    writeFile(candidate);
                                }
                            } catch (Exception e) {
                                // fallback without the lock
                                String newId = readIdFile();
                                if (!TextUtils.isEmpty(newId)) {
                                    candidate = newId;
                                } else {
                                    writeFile(candidate);
                                }
                            } finally {
                                if (lock != null) {
                                    try { lock.release(); } catch (Exception ignored) {}
                                }
                                if (raf != null) {
                                    try { raf.close(); } catch (Exception ignored) {}
                                }
                            }
                            // The candidate is cached even when writeFile failed silently, so this
                            // process keeps a consistent id in memory for its lifetime.
                            cachedId = candidate;
                        }
                    }
                }
            }
            return cachedId;
        }

        public final void writeFile(String data) {
            BufferedOutputStream bos = null;
            try {
                // FileOutputStream truncates any existing content. The id is written in the
                // platform default charset without a trailing newline, which readLine still
                // returns as the first line.
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bos.write(data.getBytes());
                bos.flush();
            } catch (Exception e) {
                // ignore
            } finally {
                if (bos != null) {
                    try { bos.close(); } catch (IOException ignored) {}
                }
            }
        }

        // 32 chars built from random bytes, session count, time and package checksum
        public final String genId() {
            // Builds the id from a base-36 random part cut to 10 characters, a fixed separator
            // string, the last three characters of the prefixed session count, the time and the
            // package CRC, all in base 36, then pads or cuts the result to exactly 32 characters.
            StringBuilder sb = new StringBuilder(128);
            SecureRandom rnd = new SecureRandom();
            byte[] buf = new byte[6];
            long r = 0;
            rnd.nextBytes(buf);
            for (int i = 0; i < buf.length; i++) {
                // Big-endian packing of six bytes gives a non-negative 48-bit value, and & 0xFF
                // stops sign extension. For example, a byte 0x80 adds 128, not -128.
                r = (r << 8) | (buf[i] & 0xFF);
            }
            long num = r;
            // 48 bits need at most 10 base-36 digits, because 36^10 exceeds 2^48. The appended
            // text then fills shorter results before the cut to 10 characters.
            String part1 = Long.toString(num, Character.MAX_RADIX);
            part1 = (part1 + StringCodec.Codec.transform(new byte[]{}, new byte[]{})).substring(0, 10);
            sb.append(part1);

            sb.append(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));

            String part3 = Long.toString(AppContext.SdkFacade.getSessionCount(), Character.MAX_RADIX);
            part3 = StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + part3;
            int part3len = part3.length();
            // Only the last three characters survive. For example, a session count of 5 is "5" in
            // base 36, so the prepended text supplies the other two.
            String part3last3 = part3.substring(part3len - 3, part3len);
            sb.append(part3last3);

            long now = System.currentTimeMillis();
            String part5 = Long.toString(now, Character.MAX_RADIX);
            sb.append(part5);

            String pkg = AppContext.SdkFacade.getContext().getPackageName();
            pkg = TextUtils.isEmpty(pkg) ? StringCodec.Codec.transform(new byte[]{}, new byte[]{}) : pkg;
            CRC32 crc = new CRC32();
            crc.update(pkg.getBytes(), 0, pkg.getBytes().length);
            long sum = crc.getValue();
            // The unsigned 32-bit CRC needs at most 7 base-36 digits.
            String crcStr = Long.toString(sum, Character.MAX_RADIX);
            sb.append(crcStr);

            int len = sb.length();
            if (len < 32) {
                String padBase = StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + now;
                int basePad = padBase.length();
                // Padding takes the last (32 - len) characters of the prefix followed by the
                // decimal current time. For example, at len 28 it appends the final four digits of
                // now.
                String padStr = padBase.substring(basePad - (32 - len), basePad);
                sb.append(padStr);
            } else if (len > 32) {
                sb.delete(32, len);
            }

            return sb.toString();
        }
    }

    /**
     * Key-value map persisted to a file; reloaded when the file changes.
     */
    public static class MapFileWatcher extends FileObserver {
        /**
         * Guards values, pendingKeys and loaded, and also serves as the monitor that awaitLoaded
         * waits on and loadFromFile notifies.
         */
        public final Object lock = new Object();
        /**
         * Splits each line at its first occurrence, so keys must not contain it, while values may.
         */
        public final String separator = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        /**
         * false while a load is in flight. Readers block until loadFromFile sets it back to true.
         */
        public boolean loaded = false;
        public final File file;
        public Map<String, String> values;
        /**
         * For each key, the set of values it held before being replaced since the last flush.
         * flushToFile compares these with the current value to decide whether the file needs
         * rewriting.
         */
        public Map<String, Set<String>> pendingKeys;
        public final Handler handler;

        /**
         * WRITE leads to flushToFile on a new thread, and RELOAD leads to loadFromFile on a new
         * thread. Both are sent delayed and cancelled before being re-sent, which debounces
         * bursts.
         */
        private static final int WRITE    = 100;
        private static final int RELOAD   = 101;

        public MapFileWatcher(File f) {
            // The watch covers content modification, attribute changes, a file moved onto the path
            // and creation, which is how a temp-file rename by another process is noticed.
            super(f.getAbsolutePath(), FileObserver.MODIFY | FileObserver.ATTRIB | FileObserver.MOVED_TO | FileObserver.CREATE);
            this.file = f;
            this.values = new HashMap<>(10);
            this.pendingKeys = new HashMap<>(10);

            handler = new Handler(getLooper()) {
                @Override public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case WRITE: MapFileWatcher.triggerReload(MapFileWatcher.this); break;
                        case RELOAD: MapFileWatcher.triggerStart(MapFileWatcher.this); break;
                    }
                }
            };
            // loaded is set to false before the load thread starts and before watching begins, so
            // any get issued right after construction waits for the file contents.
            loadInBackground(); // preload
            startWatching();    // watch for external changes
        }

        public String get(String k, String def) {
            awaitLoaded();
            synchronized (lock) {
                String v = values.get(k);
                // Returns def only when the key is absent; a stored empty string is returned as
                // is.
                return (v != null) ? v : def;
            }
        }

        public final Looper getLooper() {
            try {
                // If either class lookup fails, the code waits 200 ms before choosing a looper.
                // Either way it then prefers the main looper and starts a private HandlerThread
                // only if obtaining the main looper throws.
                Class.forName(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
                Class.forName(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException ignored) {
                }
            }
            Looper looper;
            try {
                looper = Looper.getMainLooper();
            } catch (Throwable e) {
                HandlerThread thread = new HandlerThread(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
                thread.start();
                looper = thread.getLooper();
            }
            return looper;
        }

        public final void flushToFile() {
            Map<String, String> snapshot;
            Map<String, Set<String>> snapshotPending;

            synchronized (lock) {
                // Copies are taken and pending is cleared under the lock, so puts made during the
                // slow file write are tracked for the next flush.
                snapshot = new HashMap<>(values); // copy
                snapshotPending = new HashMap<>(pendingKeys);
                pendingKeys.clear();
            }

            // only write when a key holds a value other than its pending ones
            StringBuilder sb = new StringBuilder(2048);
            boolean changed = false;
            for (Map.Entry<String, String> e : snapshot.entrySet()) {
                String k = e.getKey();
                String v = e.getValue();
                Set<String> p = snapshotPending.get(k);
                if (p != null && p.size() > 0) {
                    // Removing the current value leaves only the values that differ from it. For
                    // example, old "0" replaced by "1" leaves {"0"} and forces a write, while
                    // rewriting an unchanged "1" leaves an empty set and no write.
                    p.remove(v);
                    if (p.size() > 0) {
                        p.clear();
                        changed = true;
                    }
                }
                sb.append(k).append(separator).append(v).append('\n');
            }
            // With no real change the file is not touched; the pending sets were already cleared
            // above.
            if (!changed) return;

            // Watching is paused so this process's own rewrite does not schedule a reload. It is
            // resumed at the end on every path past this point.
            stopWatching();
            boolean ok = false;
            File tmpF = new File(file.getAbsoluteFile() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}));

            // write to tmp file
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(tmpF));
                bos.write(sb.toString().getBytes());
                bos.flush();
                ok = true;
            } catch (Exception e) {
                ok = false;
            } finally {
                if (bos != null) {
                    try { bos.close(); } catch (IOException ignored) { ok = false; }
                }
            }

            snapshot.clear();
            if (ok) {
                // rename overwrite
                if (tmpF.exists()) {
                    // The old file is deleted before the rename, so for a moment the path is
                    // absent; a failed rename leaves the temp file behind.
                    file.delete();
                    tmpF.renameTo(file);
                }
            } else {
                tmpF.delete();
            }
            startWatching();
        }

        public void put(String k, String v) {
            synchronized (lock) {
                Set<String> p = pendingKeys.get(k);
                if (p == null) {
                    p = new HashSet<>(4);
                    pendingKeys.put(k, p);
                }
                String old = values.remove(k);
                // The previous value, or a fixed placeholder string when the key was new, is
                // recorded for the change check in flushToFile.
                p.add((old == null) ? StringCodec.Codec.transform(new byte[]{}, new byte[]{}) : old);
                // put does not wait for the initial load. loadFromFile replaces the whole map when
                // the file has entries, so a value put before that load finishes can be replaced
                // by the file's contents.
                values.put(k, v);
            }
            handler.removeMessages(WRITE);
            // Each put cancels any queued write and re-arms it for 500 ms, so a burst of puts
            // produces one flush 500 ms after the last one.
            handler.sendEmptyMessageDelayed(WRITE, 500L);
        }

        public boolean containsKey(String k) {
            awaitLoaded();
            synchronized (lock) {
                return values.containsKey(k);
            }
        }

        public final void reloadInBackground() {
            new Thread(StringCodec.Codec.transform(new byte[]{}, new byte[]{})) {
                @Override public void run() {
                    // The flush runs on its own thread so file I/O stays off the handler's looper,
                    // which may be the main thread.
                    triggerFlush(MapFileWatcher.this);
                }
            }.start();
        }

        // wait until the map has been loaded
        public final void awaitLoaded() {
            synchronized (lock) {
                // The loop rechecks loaded after every wakeup. An interrupt is swallowed and
                // waiting continues, so callers return only after a load has completed.
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // ignore
                    }
                }
            }
        }

        public final void loadFromFile() {
            Map<String, String> fileValues = new HashMap<>(10);
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line, sep = this.separator;
                int sepLen = sep.length();
                while ((line = br.readLine()) != null) {
                    int idx = line.indexOf(sep);
                    // Lines without the separator are skipped. A key that appears on several lines
                    // keeps its last value.
                    if (idx < 0) continue;
                    String k = line.substring(0, idx);
                    // For example, the line k, sep, v, sep, w gives key k and value v, sep, w.
                    String v = line.substring(idx + sepLen, line.length());
                    fileValues.put(k, v);
                }
            } catch (Exception e) {
                // Any read error discards the partial result, so a half-read file never replaces
                // the current map.
                fileValues.clear();
            } finally {
                if (br != null) {
                    try { br.close(); } catch (Exception ignored) {}
                }
            }

            // An empty or unreadable file keeps the current in-memory map rather than clearing it.
            if (fileValues.size() > 0) {
                synchronized (lock) {
                    this.values.clear();
                    this.values = fileValues;
                }
            }
            synchronized (lock) {
                loaded = true;
                // loaded is set and waiters are woken even when nothing was read, so blocked
                // readers always resume after a load attempt.
                lock.notifyAll();
            }
        }

        public final void loadInBackground() {
            synchronized (lock) {
                // Set before the thread starts, so reads issued after this call wait for the fresh
                // contents rather than seeing the old map.
                loaded = false;
            }
            new Thread(StringCodec.Codec.transform(new byte[]{}, new byte[]{})) {
                @Override public void run() {
                    triggerLoad(MapFileWatcher.this);
                }
            }.start();
        }

        @Override public void onEvent(int event, String path) {
            // Masking with ALL_EVENTS drops flag bits such as the directory bit before the event
            // type is compared.
            int type = event & FileObserver.ALL_EVENTS;
            if (type == MODIFY || type == ATTRIB || type == MOVED_TO || type == CREATE) {
                // The delay falls between 200 and 1200 ms; for example, a time whose remainder
                // modulo 1001 is 737 waits 937 ms. The queued RELOAD is replaced, so a burst of
                // events triggers one reload.
                long delay = ((System.currentTimeMillis() % 1001L) + 200L);
                handler.removeMessages(RELOAD);
                handler.sendEmptyMessageDelayed(RELOAD, delay);
            }
        }

        /**
         * Static forwarders used by the handler and the worker threads. The write path is WRITE,
         * then triggerReload, then reloadInBackground, then triggerFlush, then flushToFile; the
         * reload path is RELOAD, then triggerStart, then loadInBackground, then triggerLoad, then
         * loadFromFile.
         */
        public static void triggerLoad(MapFileWatcher m) {
            m.loadFromFile();
        }

        public static void triggerStart(MapFileWatcher m) {
            m.loadInBackground();
        }

        public static void triggerReload(MapFileWatcher m) {
            m.reloadInBackground();
        }

        public static void triggerFlush(MapFileWatcher m) {
            m.flushToFile();
        }
    }
}
