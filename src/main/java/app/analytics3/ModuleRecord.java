package app.analytics3;

import android.content.ContentValues;
import android.database.Cursor;

/** One config module row of table m_t. */
public class ModuleRecord {
    public String name;
    /** Sync cooldown in minutes. */
    public int moduleId;
    public long lastSyncTime;

    public ModuleRecord(String name) {
        this.name = name;
    }

    public ModuleRecord(Cursor cursor) {
        this.name = cursor.getString(cursor.getColumnIndex("m_n"));
        this.moduleId = cursor.getInt(cursor.getColumnIndex("m_i"));
        this.lastSyncTime = cursor.getLong(cursor.getColumnIndex("l_s_t"));
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("m_n", StringCodec.encode(name));
        values.put("m_i", moduleId);
        values.put("l_s_t", lastSyncTime);
        return values;
    }

    /** The stored name of the app's own module. */
    public static String currentName() {
        return StringCodec.encode(SampleGroup.getDefaultModuleName());
    }

    /** Module names as stored in the m_n columns. */
    public static final class StringCodec {
        public static String encode(String name) {
            return name == null ? "" : name;
        }
    }
}
