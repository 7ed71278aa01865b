/*
 * Gathers a crash report (an error, files in a cache directory, and in-memory byte and metadata
 * entries) and packs it into one in-memory zip ending with a serialized metadata entry.
 * buildArchive sends each file or byte entry through tryPersist, which matches it against the
 * prefixes registered with setHandler and looks in SharedPreferences for an unexpired cached
 * value. A hit becomes a metadata pair instead of a zip entry. A miss records the content hash in
 * entryKeys. restoreFromZip later reads an archive's entry names and, using entryKeys, writes a
 * label into those preferences through writeToPrefs. Parceling passes only a file path, with the
 * object itself written there by Java serialization.
 */
package elneVia;

import ioutil.IoUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import api.CrashReport;

import codec.StringCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import crashreport.LogFileHandler;
import crashreport.MemoryReporter;

import util.CrashInfoCodec;

public class ResourceCache implements CrashReport, Parcelable {
    /**
     * Static helpers for the per-prefix SharedPreferences cache: choosing keys by CacheMode,
     * reading and writing with expiry, hashing payloads and building stack signatures.
     */
    public static class CacheHelper {

        // Reads the seconds timestamp after the last '_' and returns it in milliseconds.
        public static long parseExpiry(String s) {
            long expiry = 0;
            // Strings shorter than 15 characters, and any parse or index failure, give 0, which
            // readCached treats as expired; for example "name_1000000000" yields 1000000000, then
            // 1000000000000 ms.
            if (s != null && s.length() >= 15) {
                try {
                    int offset = s.lastIndexOf('_');
                    // With the decoded suffix present, the last four characters are cut before
                    // parsing; with no '_' at all, offset is -1, so parsing starts at index 0.
                    if (s.endsWith(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        expiry = Long.parseLong(s.substring(offset + 1, s.length() - 4));
                    } else {
                        expiry = Long.parseLong(s.substring(offset + 1));
                    }
                    expiry *= 1000;
                } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
                }
            }
            return expiry;
        }

        /**
         * Thirty days in milliseconds (2592000000); the long factor comes last, so the int product
         * 2592000 is widened before the final multiply and cannot overflow. The field is public
         * and mutable, and readCached reads it on each call.
         */
        public static long expiryMillis = 30 * 24 * 3600 * 1000L;

        /**
         * Stores urlOrTag under keys picked by mode: PLAIN uses mainKey, SECONDARY uses
         * secondaryKey, CONCATENATED uses mainKey followed by secondaryKey, and BOTH writes under
         * secondaryKey and mainKey. An empty key means no write under it, but the version
         * bookkeeping below is still committed.
         */
        @SuppressLint("ApplySharedPref")
        public static void writeToPrefs(
                Context context,
                String prefsName,
                String mainKey,
                String secondaryKey,
                CacheMode mode,
                String urlOrTag
        ) {
            // A null mode returns before the preferences file is opened, so no version reset
            // happens either.
            if (mode == null) {
                return;
            }
            String preferenceKey;
            String auxKey = null;
            switch (mode) {
                case PLAIN:
                    preferenceKey = TextUtils.isEmpty(mainKey) ? null : mainKey;
                    break;
                case SECONDARY:
                    preferenceKey = TextUtils.isEmpty(secondaryKey) ? null : secondaryKey;
                    break;
                case CONCATENATED:
                    // Both parts must be non-empty; otherwise nothing is stored for this mode.
                    if (TextUtils.isEmpty(secondaryKey) || TextUtils.isEmpty(mainKey)) {
                        preferenceKey = null;
                    } else {
                        preferenceKey = mainKey + secondaryKey;
                    }
                    break;
                // BOTH writes the same value twice, once under each key that is non-empty.
                case BOTH:
                    if (TextUtils.isEmpty(secondaryKey)) {
                        secondaryKey = null;
                    }
                    if (!TextUtils.isEmpty(mainKey)) {
                        auxKey = mainKey;
                    }
                    preferenceKey = secondaryKey;
                    break;
                default:
                    preferenceKey = null;
            }
            // The file name is built by prefsName from the prefix passed in, matching the file
            // readCached opens for the same prefix.
            SharedPreferences prefs = context.getSharedPreferences(prefsName(prefsName), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // A stored app version that differs, or is missing (-1), wipes the whole file, so
            // cached values never outlive an app update. SharedPreferences applies clear before
            // any puts at commit, so the version written below survives.
            int version = CrashInfoCodec.versionCode(context);
            int storedVersion = prefs.getInt(StringCodec.decode(new byte[]{}, new byte[]{}), -1);
            if (storedVersion != version) {
                editor.clear();
                editor.putInt(StringCodec.decode(new byte[]{}, new byte[]{}), version);
            }
            // The schema marker defaults to 1, so a fresh file passes; any other stored value
            // clears the file and resets it to 1.
            int schemaVersion = prefs.getInt(StringCodec.decode(new byte[]{}, new byte[]{}), 1);
            if (schemaVersion != 1) {
                editor.clear();
                editor.putInt(StringCodec.decode(new byte[]{}, new byte[]{}), 1);
            }
            if (preferenceKey != null) {
                editor.putString(preferenceKey, urlOrTag);
            }
            if (auxKey != null) {
                editor.putString(auxKey, urlOrTag);
            }
            // commit writes synchronously, which is why the ApplySharedPref lint warning is
            // suppressed; its boolean result is ignored.
            editor.commit();
        }

        /**
         * Shared by writeToPrefs and readCached so both open the same preferences file for a given
         * prefix.
         */
        public static String prefsName(String prefsName) {
            return StringCodec.decode(new byte[]{}, new byte[]{}) + prefsName;
        }

        /**
         * Renders a frame as class name and method name joined by decoded separators, then a
         * decoded marker for native frames, the file name wrapped in decoded text, or another
         * marker when the file is unknown. Line numbers are not included.
         */
        public static String describeFrame(StackTraceElement frame) {
            return frame.getClassName()
                    + StringCodec.decode(new byte[]{}, new byte[]{})
                    + frame.getMethodName()
                    + (frame.isNativeMethod()
                    ? StringCodec.decode(new byte[]{}, new byte[]{})
                    : (frame.getFileName() != null
                    ? StringCodec.decode(new byte[]{}, new byte[]{})
                    + frame.getFileName()
                    + StringCodec.decode(new byte[]{}, new byte[]{})
                    : StringCodec.decode(new byte[]{}, new byte[]{})));
        }

        /**
         * Digests frames 0, 2 and 3, skipping frame 1. With two frames only frame 0 counts; with
         * three, frames 0 and 2. A null error or an empty stack gives null, and buildArchive then
         * adds no comment or entryKeys value.
         */
        public static String stackSignature(Throwable error) {
            if (error == null) {
                return null;
            }
            StackTraceElement[] frames = error.getStackTrace();
            if (frames.length == 0) {
                return null;
            }
            StringBuilder builder = new StringBuilder(describeFrame(frames[0]));
            if (frames.length >= 3) {
                builder.append(describeFrame(frames[2]));
            }
            if (frames.length >= 4) {
                builder.append(describeFrame(frames[3]));
            }
            return CrashInfoCodec.digest(builder.toString());
        }

        /**
         * Returns the first unexpired value found under the mode's keys in the prefix's file.
         * Expired values are removed as they are met.
         */
        @SuppressLint("ApplySharedPref")
        public static String readCached(
                Context context,
                String fileHash,
                String primaryKey,
                String secondaryKey,
                CacheMode mode
        ) {
            if (mode == null) {
                return null;
            }
            String prefsFile = prefsName(fileHash);
            SharedPreferences prefs = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
            // A value counts only if the timestamp parsed from it is newer than now minus
            // expiryMillis; a value parsed as 0 never passes.
            long cutoff = System.currentTimeMillis() - expiryMillis;
            String primary;
            String secondary;
            switch (mode) {
                case PLAIN:
                    primary = primaryKey;
                    secondary = null;
                    break;
                case SECONDARY:
                    primary = secondaryKey;
                    secondary = null;
                    break;
                case CONCATENATED:
                    // Unlike writeToPrefs, this mode does not check for empty parts before joining
                    // the keys.
                    primary = primaryKey + secondaryKey;
                    secondary = null;
                    break;
                // In BOTH, the primary key (tryPersist passes the label) is tried before the
                // secondary key (the content hash).
                case BOTH:
                    primary = primaryKey;
                    secondary = secondaryKey;
                    break;
                default:
                    primary = null;
                    secondary = null;
            }

            // Keys are tried in order, and the first live value returns at once. An expired value
            // is deleted with a synchronous commit and the next key is tried.
            for (String key : new String[]{primary, secondary}) {
                if (key == null) {
                    continue;
                }
                String cached = prefs.getString(key, null);
                if (cached != null) {
                    if (parseExpiry(cached) > cutoff) {
                        return cached;
                    }
                    prefs.edit().remove(key).commit();
                }
            }
            return null;
        }


        /**
         * Used by tryPersist as the content key for byte-array payloads; hashFile plays the same
         * role for File payloads.
         */
        public static String hashBytes(byte[] data) {
            return CrashInfoCodec.toHex(data);
        }

        /**
         * Thin entry point that forwards every argument to readCached unchanged.
         */
        public static String lookup(
                Context context,
                String fileHash,
                String primaryKey,
                String secondaryKey,
                CacheMode mode
        ) {
            return readCached(context, fileHash, primaryKey, secondaryKey, mode);
        }

        public static String hashFile(File file) {
            return CrashInfoCodec.hashFile(file);
        }

    }

    /**
     * Created by the constructor if missing; buildArchive lists it only when isLog is true, and
     * clear deletes it.
     */
    public final File cacheDir;
    public final DirectoryStore store;
    public final CacheEntries entries;
    /**
     * Source of the stack signature that buildArchive puts in the first zip entry's comment and in
     * entryKeys.
     */
    public final Throwable error;
    /**
     * Target file for the Java-serialized copy made by writeToParcel; only its path goes into the
     * Parcel.
     */
    public final File dataFile;
    /**
     * Prefix to mode, maintained by setHandler. HashMap order is unspecified, and tryPersist stops
     * at the first prefix with a cached hit.
     */
    public Map<String, CacheMode> handlers = new HashMap<>();
    /**
     * Entry name to content hash for cache misses, plus the stack signature under a decoded key;
     * restoreFromZip reads both.
     */
    public Map<String, String> entryKeys = new HashMap<>();


    /**
     * FileStore that resolves names against the enclosing instance's cacheDir.
     */
    public class DirectoryStore implements FileStore {
        public DirectoryStore() {
        }

        @Override
        public void copyInto(String name, File file) throws IOException {
            CrashInfoCodec.copyFile(file, new File(ResourceCache.getDirectory(ResourceCache.this), name));
        }

        @Override
        public File fileFor(String str) {
            return new File(ResourceCache.getDirectory(ResourceCache.this), str);
        }
    }

    /**
     * In-memory report content: raw byte entries by name, and metadata in a LinkedHashMap whose
     * insertion order serialize follows for the non-reserved keys.
     */
    public class CacheEntries implements ReportWriter {

        public String getMetadata(String str) {
            return this.metadata.get(str);
        }

        public Map<String, byte[]> bytes = new HashMap<>();
        public Map<String, String> metadata = new LinkedHashMap<>();

        /**
         * A null key is dropped. Commas in a key become ';' and '=' becomes '-' when the decoded
         * checks match. Commas in the value become ';'. Values are cut to 500 characters unless
         * the key is one of two decoded keys; for example, an 800-character value keeps its first
         * 500. A null value is stored as a decoded default.
         */
        @Override
        public void putMetadata(String str, String str2) {
            if (str == null) {
                return;
            }
            if (str.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                str = str.replace(',', ';');
            }
            if (str.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                str = str.replace('=', '-');
            }
            if (str2 != null && str2.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                str2 = str2.replace(',', ';');
            }
            if (!StringCodec.decode(new byte[]{}, new byte[]{}).equals(str)
                    && !StringCodec.decode(new byte[]{}, new byte[]{}).equals(str)) {
                if (str2 != null && str2.length() > 500) {
                    str2 = str2.substring(0, 500);
                }
            }
            if (str2 == null) {
                str2 = StringCodec.decode(new byte[]{}, new byte[]{});
            }
            this.metadata.put(str, str2);
        }

        @Override
        public void putString(String str, String str2) {
            // Encodes with the charset named by a decoded constant, then stores through putBytes,
            // so the size limit applies.
            putBytes(str, str2.getBytes(Charset.forName(StringCodec.decode(new byte[]{}, new byte[]{}))));
        }

        @Override
        public byte[] getEntry(String str) {
            return this.bytes.get(str);
        }

        /**
         * Reads the whole file into memory through putStream; a missing file throws before
         * anything is stored.
         */
        @Override
        public void putFile(String str, File file) throws FileNotFoundException {
            putStream(str, new FileInputStream(file));
        }

        @Override
        public void putStream(String str, InputStream inputStream) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            CrashInfoCodec.copyStream(inputStream, byteArrayOutputStream);
            putBytes(str, byteArrayOutputStream.toByteArray());
        }

        /**
         * Null arrays are ignored. Arrays over 3072000 bytes are replaced by a decoded placeholder
         * text, and an existing name is overwritten.
         */
        public void putBytes(String str, byte[] bArr) {
            if (bArr != null) {
                if (bArr.length > 3072000) {
                    bArr = StringCodec.decode(new byte[]{}, new byte[]{})
                            .getBytes(Charset.forName(StringCodec.decode(new byte[]{}, new byte[]{})));
                }
                this.bytes.put(str, bArr);
            }
        }

        public final Map<String, byte[]> getBytes2() {
            return this.bytes;
        }

        /**
         * Under this object's lock, copies the byte map and adds the serialized metadata to both
         * the copy and the live map. The live-map write is what buildArchive reads back
         * afterwards.
         */
        public final Map<String, byte[]> snapshot() throws IOException {
            synchronized (this) {
                Map<String, byte[]> hashMap = new HashMap<>(this.bytes);
                hashMap.put(StringCodec.decode(new byte[]{}, new byte[]{}), serialize());
                putBytes(StringCodec.decode(new byte[]{}, new byte[]{}), serialize());
                return hashMap;
            }
        }


        /**
         * Builds text that opens with a decoded header and puts three named metadata values first
         * in decoded wrappers. Every other key except four reserved ones follows as key=value with
         * a separator chosen by value length. One last named value ends with a newline, and '}'
         * closes the text.
         */
        public byte[] serialize() {
            StringBuilder sb = new StringBuilder(StringCodec.decode(new byte[]{}, new byte[]{}));
            String str = this.metadata.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (str != null) {
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                sb.append(str);
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            String str2 = this.metadata.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (str2 != null) {
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                sb.append(str2);
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            String str3 = this.metadata.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (str3 != null) {
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                sb.append(str3);
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            for (String str4 : this.metadata.keySet()) {
                String str5 = this.metadata.get(str4);
                if (!str4.equals(StringCodec.decode(new byte[]{}, new byte[]{}))
                        && !str4.equals(StringCodec.decode(new byte[]{}, new byte[]{}))
                        && !str4.equals(StringCodec.decode(new byte[]{}, new byte[]{}))
                        && !str4.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                    sb.append(str4);
                    sb.append('=');
                    sb.append(str5);
                    // Drops one trailing newline that came from the value, so the separator
                    // follows the text directly.
                    if (sb.charAt(sb.length() - 1) == '\n') {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // Null or short values (under 15 characters) get one decoded separator, longer
                    // values another.
                    if (str5 == null || str5.length() < 15) {
                        sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    } else {
                        sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            String str6 = this.metadata.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (str6 != null) {
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                sb.append(str6);
                sb.append("\n");
            }
            // Strip trailing separators and line breaks before closing.
            while (true) {
                int length = sb.length() - 1;
                // Trailing newlines and commas are deleted one at a time, with a comma at index 0
                // kept. For example, "...a=1,\n" loses '\n', then ',', then gets '}'.
                if ((length <= 0 || sb.charAt(length) != ',') && sb.charAt(length) != '\n') {
                    sb.append('}');
                    return sb.toString().getBytes(Charset.forName(StringCodec.decode(new byte[]{}, new byte[]{})));
                }
                sb.deleteCharAt(length);
            }
        }

        /**
         * Returns the live byte map, not a copy, so buildArchive sees later putBytes calls such as
         * the one made by snapshot.
         */
        public static Map bytesOf(CacheEntries cacheEntries) {
            return cacheEntries.getBytes2();
        }

        /**
         * Static route to snapshot; buildArchive ignores the returned copy.
         */
        public static Map snapshotOf(CacheEntries cacheEntries) throws IOException {
            return cacheEntries.snapshot();
        }
    }

    /**
     * The directory is created if absent; the mkdirs result is not checked.
     */
    public ResourceCache(File dir, File file, Throwable error) {
        this.dataFile = file;
        this.entries = new CacheEntries();
        this.store = new DirectoryStore();
        this.cacheDir = dir;
        if (!this.cacheDir.exists()) this.cacheDir.mkdirs();
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the path goes into the Parcel; the object graph is serialized to that file. On
     * IOException the error is logged but the path is still written, so the reader's
     * deserialization fails and returns null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        String path = this.dataFile.getAbsolutePath();
        out.writeString(path);
        ObjectOutputStream output = null;
        try {
            File target = new File(path);
            target.getParentFile().mkdirs();
            output = new ObjectOutputStream(new FileOutputStream(target));
            output.writeObject(this);
        } catch (IOException e) {
            Log.e(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}), e);

        } finally {
            IoUtils.closeOutputQuietly(output);
        }
    }

    public static final Parcelable.Creator<ResourceCache> CREATOR = new Creator<ResourceCache>() {
        @Override
        public ResourceCache createFromParcel(Parcel source) {
            ResourceCache result = null;
            String path = source.readString();
            ObjectInputStream input = null;
            try {
                input = new ObjectInputStream(new FileInputStream(path));
                result = (ResourceCache) input.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeInputQuietly(input);
            }
            return result;
        }

        @Override
        public ResourceCache[] newArray(int size) {
            return new ResourceCache[size];
        }
    };

    /**
     * Returns the part after the last '/'; for example "a/b/c.txt" gives "c.txt", and a name with
     * no '/' is returned whole. A path ending in '/' gives withPrefix("").
     */
    public final String fileName(String fullPath) {
        if (fullPath == null) return null;
        try {
            final int sep = fullPath.lastIndexOf('/');
            final int start = sep + 1;
            if (start == fullPath.length()) {
                return withPrefix("");
            }
            return fullPath.substring(start);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Looks each handler prefix that key starts with up in its preferences file. PLAIN looks up by
     * label alone, other modes by label plus a content hash computed once per call. A File payload
     * is hashed with hashFile, anything else is cast to byte[]. A hit returns (decoded text +
     * prefix, cached value); a miss under a non-null mode with a computed hash records key to hash
     * in entryKeys and returns null.
     */
    public final Pair<String, String> tryPersist(
            Context context,
            String key,
            Object payload,
            String label
    ) {
        String versionHash = null;
        String resultUrl = null;
        CacheMode mode = null;
        String matchedPrefix = null;
        for (String prefix : this.handlers.keySet()) {
            if (!key.startsWith(prefix)) continue;
            CacheMode handlerMode = this.handlers.get(prefix);
            if (handlerMode != null) {
                switch (handlerMode) {
                    case PLAIN:
                        resultUrl = CacheHelper.lookup(context, prefix, label, null, CacheMode.PLAIN);
                        break;
                    default:
                        if (versionHash == null) {
                            versionHash = payload instanceof File
                                    ? CacheHelper.hashFile((File) payload)
                                    : CacheHelper.hashBytes((byte[]) payload);
                        }
                        resultUrl = CacheHelper.lookup(context, prefix, label, versionHash, handlerMode);
                        break;
                }
                mode = handlerMode;
            }
            // Updated for every matching prefix, even one whose mode is null, so on a hit it names
            // the prefix that produced the value.
            matchedPrefix = prefix;
            if (resultUrl != null) {
                break;
            }
        }

        if (resultUrl != null) {
            return Pair.create(StringCodec.decode(new byte[]{}, new byte[]{}) + matchedPrefix, resultUrl);
        }

        // When only PLAIN handlers matched, no hash exists and nothing is recorded, so
        // restoreFromZip later passes a null secondary hash for that entry.
        if (mode != null && versionHash != null) {
            entryKeys.put(key, versionHash);
        }
        return null;
    }

    /**
     * A null mode unregisters the prefix, so tryPersist and restoreFromZip stop matching it.
     */
    @Override
    public void setHandler(String tag, CacheMode mode) {
        if (mode == null) {
            handlers.remove(tag);
        } else {
            handlers.put(tag, mode);
        }
    }

    /**
     * Reads only the archive's entry names, not their contents. For each name that resolves inside
     * the app's files directory, every handler prefix matching its last path part gets urlLabel
     * written under the stack signature and that entry's recorded hash. The first name that
     * resolves outside throws SecurityException, which is swallowed, so earlier writes stay and
     * later entries are skipped.
     */
    public void restoreFromZip(Context context, byte[] zipBytes, String urlLabel) {
        ByteArrayInputStream stream = new ByteArrayInputStream(zipBytes);
        ZipInputStream zipIn = new ZipInputStream(stream);

        try {
            String base = context.getFilesDir().getCanonicalPath();
            String primaryHash = entryKeys.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            ZipEntry entry;

            while ((entry = zipIn.getNextEntry()) != null) {
                // Canonical paths resolve ".." and links, so a name that climbs out of the base
                // directory fails the startsWith check.
                String safe = new File(base, entry.getName()).getCanonicalPath();
                if (!safe.startsWith(base)) {
                    throw new SecurityException(StringCodec.decode(new byte[]{}, new byte[]{}) + entry.getName());
                }

                String fileName = fileName(entry.getName());
                String secondaryHash = entryKeys.get(fileName);

                // Unlike tryPersist, this loop does not stop at the first match; each matching
                // prefix gets its own write.
                for (String prefix : handlers.keySet()) {
                    if (fileName.startsWith(prefix)) {
                        CacheMode mode = handlers.get(prefix);
                        Log.v(
                                StringCodec.decode(new byte[]{}, new byte[]{}),
                                StringCodec.decode(new byte[]{}, new byte[]{}) + mode
                                        + StringCodec.decode(new byte[]{}, new byte[]{}) + fileName
                        );
                        CacheHelper.writeToPrefs(context, prefix, primaryHash, secondaryHash, mode, urlLabel);
                    }
                }
            }
        } catch (IOException | SecurityException ignored) {
        } finally {
            CrashInfoCodec.closeQuietly(zipIn);
            CrashInfoCodec.closeQuietly(stream);
        }
    }

    /**
     * Builds the archive without the cache directory's files, so only in-memory entries and
     * metadata are included.
     */
    public BytePair createArchive(Context context) throws IOException {
        return buildArchive(context, false);
    }

    /**
     * Every zip entry name built here goes through this decoded prefix; a null name stays null.
     */
    public final String withPrefix(String human) {
        if (human == null) return null;
        return StringCodec.decode(new byte[]{}, new byte[]{}).concat(human);
    }

    /**
     * Writes a first entry carrying the stack signature as its comment. Directory files come next,
     * only when isLog is true; in-memory byte entries follow, then the serialized metadata.
     * Returns the zip bytes and the metadata bytes.
     */
    public BytePair buildArchive(Context context, boolean isLog) throws IOException {
        File[] cachedFiles;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ZipOutputStream zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
        ZipEntry zipEntry = new ZipEntry(StringCodec.decode(new byte[]{}, new byte[]{}));
        boolean hasCache = false;
        boolean hasLog = false;
        String hash = CacheHelper.stackSignature(this.error);
        if (hash != null) {
            zipEntry.setComment(StringCodec.decode(new byte[]{}, new byte[]{}) + hash);
            this.entryKeys.put(StringCodec.decode(new byte[]{}, new byte[]{}), hash);
        }
        // No data is written before the next putNextEntry, so this entry is empty and serves only
        // to carry the comment.
        zipOutputStream.putNextEntry(zipEntry);
        if (isLog && (cachedFiles = this.cacheDir.listFiles()) != null) {
            for (File file : cachedFiles) {
                // Empty files are skipped. For the rest, the name sets hasCache or hasLog, and a
                // cached hit replaces the file with a metadata pair.
                if (file.length() > 0) {
                    String label = file.getName();
                    if (MemoryReporter.matchesLiteral(label)) {
                        hasCache = true;
                    }
                    if (LogFileHandler.hasLogPrefix(label)) {
                        hasLog = true;
                    }
                    Pair<String, String> tagAndFile = tryPersist(context, label, file, hash);
                    if (tagAndFile != null) {
                        this.entries.putMetadata(tagAndFile.first, tagAndFile.second);
                    } else {
                        ZipEntry file2 = new ZipEntry(withPrefix(label));
                        zipOutputStream.putNextEntry(file2);
                        CrashInfoCodec.copyStream(new FileInputStream(file), zipOutputStream);
                        zipOutputStream.closeEntry();
                    }
                }
            }
        }
        // The flags and the final choice are written only when this decoded metadata key already
        // has a value.
        String metadataValue = this.entries.getMetadata(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (metadataValue != null) {
            this.entries.putMetadata(StringCodec.decode(new byte[]{}, new byte[]{}),
                    hasLog ? StringCodec.decode(new byte[]{}, new byte[]{})
                            : StringCodec.decode(new byte[]{}, new byte[]{}));
            this.entries.putMetadata(StringCodec.decode(new byte[]{}, new byte[]{}),
                    hasCache ? StringCodec.decode(new byte[]{}, new byte[]{})
                            : StringCodec.decode(new byte[]{}, new byte[]{}));
            // Which decoded value is stored depends on whether the existing value contains a
            // decoded substring.
            if (metadataValue.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                this.entries.putMetadata(StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            } else {
                this.entries.putMetadata(StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        Map<String, byte[]> byteEntries = CacheEntries.bytesOf(this.entries);
        // Iteration is safe because putMetadata changes only the metadata map; byte entries are
        // added only after the loop, by snapshotOf.
        for (String name : byteEntries.keySet()) {
            byte[] entryBytes = byteEntries.get(name);
            if (!(entryBytes == null || entryBytes.length == 0)) {
                Pair<String, String> tagAndFile2 = tryPersist(context, name, entryBytes, hash);
                if (tagAndFile2 != null) {
                    this.entries.putMetadata(tagAndFile2.first, tagAndFile2.second);
                } else {
                    ZipEntry file3 = new ZipEntry(withPrefix(name));
                    zipOutputStream.putNextEntry(file3);
                    zipOutputStream.write(entryBytes);
                    zipOutputStream.closeEntry();
                }
            }
        }

        CacheEntries.snapshotOf(this.entries); // stores the serialized metadata among the byte entries
        // byteEntries is the live map, so it now holds the serialized metadata that snapshot just
        // stored under the same decoded key.
        byte[] metadataBuffer = byteEntries.get(StringCodec.decode(new byte[]{}, new byte[]{}));
        ZipEntry metadataEntry = new ZipEntry(withPrefix(StringCodec.decode(new byte[]{}, new byte[]{})));
        zipOutputStream.putNextEntry(metadataEntry);
        zipOutputStream.write(metadataBuffer);
        zipOutputStream.closeEntry();
        zipOutputStream.flush();
        zipOutputStream.close();
        // Read after close, so the buffer includes the zip's central directory.
        byte[] zipBytes = byteArrayOutputStream.toByteArray();
        return new BytePair(zipBytes, metadataBuffer);
    }


    public File getCacheDir() {
        return this.cacheDir;
    }

    /**
     * Deletion errors are ignored, and the directory is not recreated afterwards.
     */
    public void clear() {
        try {
            CrashInfoCodec.deleteRecursively(this.cacheDir);
        } catch (IOException ignored) {
        }
    }

    @Override
    public FileStore getStore() {
        return this.store;
    }

    @Override
    public ReportWriter getEntries() {
        return this.entries;
    }

    /**
     * Static accessor DirectoryStore uses to reach the enclosing instance's directory.
     */
    public static File getDirectory(ResourceCache resourceCache) {
        return resourceCache.cacheDir;
    }
}
