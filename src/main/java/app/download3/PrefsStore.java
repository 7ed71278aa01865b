/*
 * Keeps a process-wide set of string keys in one private SharedPreferences file, one key per
 * Entry. An Entry folds a name, a hash value and a version into a single key, so storing, checking
 * and removing are all plain key lookups. The stored value is just the key again.
 */
package app.download3;

import android.content.Context;
import android.content.SharedPreferences;

import app.codec.StringCodec;

/**
 * A registry of entries persisted in SharedPreferences.
 */
public final class PrefsStore {

    /**
     * Set once by getInstance; later calls return it whatever Context they pass.
     */
    public static PrefsStore instance;

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences(StringCodec.transform(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the entry is not yet stored.
     */
    public synchronized boolean hasEntry(Entry entry) {
        if (entry == null) {
            return false;
        }
        // Note the negation: true means the key is absent, and a null entry gives false.
        return !this.containsKey(Entry.toKey(entry));
    }

    public synchronized void removeEntry(Entry entry) {
        this.prefs.edit().remove(Entry.toKey(entry)).apply();
    }

    public synchronized void putEntry(Entry entry) {
        String key = Entry.toKey(entry);
        // An existing key is left untouched, so repeated puts of the same entry are idempotent;
        // apply() writes asynchronously.
        if (this.containsKey(key)) {
            return;
        }
        this.prefs.edit().putString(key, key).apply();
    }

    public static Entry createEntry(String txt, String txt2, int num) {
        return new Entry(txt, txt2, num);
    }

    public static Entry createEntryFromRecord(DownloadInfo record) {
        return new Entry(record);
    }

    public boolean containsKey(String str) {
        return this.prefs.contains(str);
    }

    public static class Entry {

        public String name;
        public String value;
        public int version;

        public Entry(DownloadInfo record) {
            this.name = record.url;
            this.value = RecordStore.hashRecord(record);
            this.version = record.status;
        }

        public Entry(String name, String value, int version) {
            this.name = name;
            this.value = value;
            this.version = version;
        }

        public static String toKey(Entry entry) {
            return entry.buildKey();
        }

        public final String buildKey() {
            // Joins the three fields with separator strings from StringCodec. For name u, value h
            // and version 2 the key is u, separator, h, separator, 2, so a new hash or version
            // yields a separate key rather than replacing the old one.
            return this.name + StringCodec.transform(new byte[]{}, new byte[]{}) + this.value + StringCodec.transform(new byte[]{}, new byte[]{}) + this.version;
        }
    }
}
