/*
 * Reads one probe event's fields lazily from a buffer: init stores the buffer and start position,
 * and each of the 19 getters reads its own field relative to it when called, returning null or 0
 * where j11ijIJi gives 0.
 */
package app.analytics3;

import java.nio.ByteBuffer;

/** One probe event of a binary table. */
public final class ProbeRecord extends LjILJIL.j11ijIJi_2 {
    /**
     * The slot argument for the n-th field, counting from 0, is 4 + 2n; getDurationMs, the
     * nineteenth field, passes 4 + 2 × 18 = 40.
     */
    public final String getAppVersion() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final int getRetryCount() {
        int offset = j11ijIJi(6);
        // Retry count, code and duration are the only int fields; each reads 4 bytes at an
        // absolute index, leaving the buffer's position unchanged, and a stored 0 can't be told
        // from an absent field.
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final String getChannel() {
        int offset = j11ijIJi(8);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getDeviceId() {
        int offset = j11ijIJi(10);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getEventName() {
        int offset = j11ijIJi(12);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final int getCode() {
        int offset = j11ijIJi(14);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final String getLocale() {
        int offset = j11ijIJi(16);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getSessionId() {
        int offset = j11ijIJi(18);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getTag2() {
        int offset = j11ijIJi(20);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getOsVersion() {
        int offset = j11ijIJi(22);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getBrand() {
        int offset = j11ijIJi(24);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getUrl() {
        int offset = j11ijIJi(26);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getDeviceModel() {
        int offset = j11ijIJi(28);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getPackageName() {
        int offset = j11ijIJi(30);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getNetworkType() {
        int offset = j11ijIJi(32);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getUserAgent() {
        int offset = j11ijIJi(34);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    /**
     * The time zone here is text, unlike the minutes count DeviceInfoBridge writes for the device
     * report.
     */
    public final String getTimezone() {
        int offset = j11ijIJi(36);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getRegion() {
        int offset = j11ijIJi(38);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final int getDurationMs() {
        int offset = j11ijIJi(40);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    /**
     * Returns this so one record can be pointed at each event in turn without allocating a new
     * one.
     */
    public final ProbeRecord init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }
}
