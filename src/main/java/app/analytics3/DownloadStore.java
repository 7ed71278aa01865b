/*
 * Moves one experiment between memory and a row of table exp: the cursor constructor reads a row,
 * toContentValues writes one back, and equals and hashCode use only fid, lid and vid, so a HashSet
 * holds at most one object per id triple whatever its keys or times.
 */
package app.analytics3;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * One experiment (table exp): its feature, layer and variant ids, the config keys it owns, when it
 * ends (et) and whether it is running (wo).
 */
public final class DownloadStore {
    public String fid;
    public String lid;
    public String vid;
    public long updatedAt;
    public Set<String> keys = new HashSet<>();
    public int status;
    public boolean active;
    public boolean reported;

    public DownloadStore(String fid, String lid, String vid, long updatedAt, Set<String> keys, int status) {
        this.fid = fid;
        this.lid = lid;
        this.vid = vid;
        this.updatedAt = updatedAt;
        // The caller's set is kept as given, not copied, so later changes to it show in this
        // experiment.
        this.keys = keys;
        this.status = status;
    }

    public DownloadStore(Cursor cursor) {
        this.fid = cursor.getString(cursor.getColumnIndex("fid"));
        this.lid = cursor.getString(cursor.getColumnIndex("lid"));
        this.vid = cursor.getString(cursor.getColumnIndex("vid"));
        this.updatedAt = cursor.getLong(cursor.getColumnIndex("et"));
        this.active = cursor.getInt(cursor.getColumnIndex("wo")) == 1;
        // Rows read back are marked reported; status is not stored in exp and stays 0.
        this.reported = true;
        try {
            // A missing or malformed cfg value throws and is swallowed below; keys added before
            // the failure stay in the set.
            JSONArray array = new JSONArray(cursor.getString(cursor.getColumnIndex("cfg")));
            for (int i = 0; i < array.length(); i++) {
                keys.add(array.getString(i));
            }
        } catch (Exception e) {
            // a row without keys owns none
        }
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("fid", fid);
        values.put("lid", lid);
        values.put("vid", vid);
        values.put("et", updatedAt);
        // Keys are saved as JSON array text, so {"a","b"} becomes ["a","b"] in the set's iteration
        // order; active is saved as 1 or 0.
        values.put("cfg", new JSONArray(keys).toString());
        values.put("wo", active ? 1 : 0);
        return values;
    }

    /** True once the experiment's end time has passed. */
    public boolean isValid() {
        // An end time of 0 or less never counts as passed; with et 1000, a clock at 999 gives
        // false and at 1000 true.
        return updatedAt > 0 && System.currentTimeMillis() >= updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownloadStore)) {
            return false;
        }
        DownloadStore other = (DownloadStore) o;
        return Objects.equals(fid, other.fid) && Objects.equals(lid, other.lid) && Objects.equals(vid, other.vid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fid, lid, vid);
    }
}
