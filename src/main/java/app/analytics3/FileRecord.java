/*
 * Holds one row of app and file metadata, filled either from a cursor with short column keys or
 * from a ProbeRecord. Each field takes one probe getter, paired by position rather than by
 * matching names; for example, path comes from getAppVersion and flags from getDurationMs. Only
 * the cursor path reads a stored timestamp; the probe path stamps the current wall-clock time.
 */
package app.analytics3;

import android.database.Cursor;

public final class FileRecord {
    public String appAlias;
    public String appIcon;
    public String appLabel;
    public String bannerUrl;
    public String downloadMeta;
    public String downloadUrl;
    public int downloadState;
    public int flags;
    public String installUrl;
    public String mirrorData;
    public String nextInstallUrl;
    public String nextTag1;
    public String nextTag2;
    public int versionCode;
    public String path;
    public String size;
    public String tag1;
    public String tag2;
    public long timestamp;
    public String versionName;

    /**
     * Every column read here must be in the cursor's projection, since getColumnIndex gives -1
     * otherwise. versionCode, downloadState and flags are read as ints, timestamp as a long and
     * everything else as strings.
     */
    public FileRecord(Cursor cursor) {
        this.path = cursor.getString(cursor.getColumnIndex("p"));
        this.versionName = cursor.getString(cursor.getColumnIndex("vn"));
        this.versionCode = cursor.getInt(cursor.getColumnIndex("vc"));
        this.downloadUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        this.downloadMeta = cursor.getString(cursor.getColumnIndex("d_m"));
        this.downloadState = cursor.getInt(cursor.getColumnIndex("d_s"));
        this.mirrorData = cursor.getString(cursor.getColumnIndex("m_d"));
        this.tag1 = cursor.getString(cursor.getColumnIndex("t1"));
        this.tag2 = cursor.getString(cursor.getColumnIndex("t2"));
        this.installUrl = cursor.getString(cursor.getColumnIndex("i_u"));
        this.bannerUrl = cursor.getString(cursor.getColumnIndex("b"));
        this.appAlias = cursor.getString(cursor.getColumnIndex("a"));
        this.flags = cursor.getInt(cursor.getColumnIndex("f"));
        this.timestamp = cursor.getLong(cursor.getColumnIndex("ts"));
        this.nextInstallUrl = cursor.getString(cursor.getColumnIndex("n_i_u"));
        this.nextTag1 = cursor.getString(cursor.getColumnIndex("n_t1"));
        this.nextTag2 = cursor.getString(cursor.getColumnIndex("n_t2"));
        this.appLabel = cursor.getString(cursor.getColumnIndex("a_l"));
        this.appIcon = cursor.getString(cursor.getColumnIndex("a_i"));
        this.size = cursor.getString(cursor.getColumnIndex("s"));
    }

    /**
     * Copies probe values one field at a time, for example downloadUrl from getDeviceId, size from
     * getDeviceModel and appLabel from getTimezone.
     */
    public FileRecord(ProbeRecord record) {
        this.path = record.getAppVersion();
        this.versionCode = record.getRetryCount();
        this.versionName = record.getChannel();
        this.downloadUrl = record.getDeviceId();
        this.downloadMeta = record.getEventName();
        this.downloadState = record.getCode();
        this.mirrorData = record.getLocale();
        this.tag1 = record.getSessionId();
        this.tag2 = record.getTag2();
        this.installUrl = record.getOsVersion();
        this.bannerUrl = record.getBrand();
        this.appAlias = record.getUrl();
        this.size = record.getDeviceModel();
        this.nextInstallUrl = record.getPackageName();
        this.nextTag1 = record.getNetworkType();
        this.nextTag2 = record.getUserAgent();
        this.appLabel = record.getTimezone();
        this.appIcon = record.getRegion();
        this.flags = record.getDurationMs();
        // This is the time the object is created, not a value taken from the probe.
        this.timestamp = System.currentTimeMillis();
    }
}
