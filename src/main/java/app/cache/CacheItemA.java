package app.cache;

import java.io.Serializable;

/**
 * One analytics event as it is queued and kept in the event files.
 */
public class CacheItemA implements Serializable {
    public static final long serialVersionUID = 1L;

    /** event code */
    public int EN;
    /** event name */
    public String MN;
    /** event time */
    public long ET;
    /** encoded event values */
    public String EV;
    /** network type */
    public int NT;
    /** version code */
    public int VC;
    /** version name */
    public String VN;
    /** channel */
    public String CI;

    public void setEN(int code) {
        this.EN = code;
    }

    public void setMN(String name) {
        this.MN = name;
    }

    public void setET(long time) {
        this.ET = time;
    }

    public void setEV(String values) {
        this.EV = values;
    }

    public void setNT(int networkType) {
        this.NT = networkType;
    }

    public void setVC(int versionCode) {
        this.VC = versionCode;
    }

    public void setVN(String versionName) {
        this.VN = versionName;
    }

    public void setCI(String channel) {
        this.CI = channel;
    }
}
