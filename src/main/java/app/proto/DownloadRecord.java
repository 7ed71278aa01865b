/*
 * Reads the device record's fields straight from the shared buffer on every call and caches
 * nothing. init must run first to set the table position JJJL and the buffer j11ijIJi. Each getter
 * passes its slot number to j11ijIJi. A result of 0 means the field is absent, and the getter
 * returns 0, 0L or null. Otherwise it reads at that offset plus JJJL.
 */
package app.proto;

import java.nio.ByteBuffer;

/** The device record of the config answer (a flatbuffers table; fields in the order the report takes them). */
public final class DownloadRecord extends LjILJIL.j11ijIJi_2 {
    /**
     * Slots run from 4 to 40 in steps of 2, one per field, in the parameter order of
     * DeviceReport's constructor: statusCode is slot 4 and bundleId is slot 40.
     */
    public final int getStatusCode() {
        int offset = j11ijIJi(4);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final int getFlags() {
        int offset = j11ijIJi(6);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final String getManufacturer() {
        int offset = j11ijIJi(8);
        // String fields go through lJLlIllJj with the absolute position; an absent string comes
        // back as null, not as an empty string.
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getProduct() {
        int offset = j11ijIJi(10);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getAppVersion() {
        int offset = j11ijIJi(12);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getLocale() {
        int offset = j11ijIJi(14);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getTimezone() {
        int offset = j11ijIJi(16);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getBuildTag() {
        int offset = j11ijIJi(18);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getUserId() {
        int offset = j11ijIJi(20);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getIpAddress() {
        int offset = j11ijIJi(22);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getSdkVersion() {
        int offset = j11ijIJi(24);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getExtraInfo() {
        int offset = j11ijIJi(26);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getChecksum() {
        int offset = j11ijIJi(28);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getDeviceToken() {
        int offset = j11ijIJi(30);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getSessionId() {
        int offset = j11ijIJi(32);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final long getDurationMillis() {
        int offset = j11ijIJi(34);
        // The two long fields, at slots 34 and 38, are read as 8-byte values with getLong, while
        // the int fields use the 4-byte getInt.
        return offset != 0 ? this.j11ijIJi.getLong(offset + this.JJJL) : 0L;
    }

    public final String getCarrierName() {
        int offset = j11ijIJi(36);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final long getStartTime() {
        int offset = j11ijIJi(38);
        return offset != 0 ? this.j11ijIJi.getLong(offset + this.JJJL) : 0L;
    }

    public final String getBundleId() {
        int offset = j11ijIJi(40);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    /**
     * Returns this so a caller can chain init with a getter, as in new DownloadRecord().init(pos,
     * buf).getFlags(). Calling init again points the same object at a new table.
     */
    public final DownloadRecord init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }
}
