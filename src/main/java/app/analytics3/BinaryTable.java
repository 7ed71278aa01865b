/*
 * Reads fields from a table laid over a ByteBuffer. fromBuffer stores the buffer and the root
 * table position. Each getter then asks j11ijIJi(slot) for a field offset and returns 0 or null
 * when it gets 0. Slot 10 holds a vector that getEvent and getModule both index, and getCount
 * gives its length. Slot 12 is the vector behind getSample and getSampleCount.
 */
package app.analytics3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BinaryTable extends LjILJIL.j11ijIJi_2 {
    // 根表偏移量以小端序存放在缓冲区当前位置
    public static BinaryTable fromBuffer(ByteBuffer been) {
        BinaryTable reader = new BinaryTable();
        been.order(ByteOrder.LITTLE_ENDIAN);
        reader.JJJL = been.getInt(been.position()) + been.position();
        reader.j11ijIJi = been;
        return reader;
    }

    public final ProbeRecord getEvent(int j) {
        ProbeRecord obj = new ProbeRecord();
        // Elements sit 4 bytes apart, so j = 3 reads at Lll111J(o) + 12; callers keep j below
        // getCount.
        int o = this.j11ijIJi(10);
        return o != 0 ? obj.init(this.JJJL(this.Lll111J(o) + j * 4), this.j11ijIJi) : null;
    }

    /** The config modules; the same vector as getEvent's, read as module tables. */
    public final ConfigRoot getModule(int j) {
        int o = this.j11ijIJi(10);
        return o != 0 ? new ConfigRoot().init(this.JJJL(this.Lll111J(o) + j * 4), this.j11ijIJi) : null;
    }

    public final DownloadRecord getSample(int j) {
        DownloadRecord obj = new DownloadRecord();
        int o = this.j11ijIJi(12);
        return o != 0 ? obj.init(this.JJJL(this.Lll111J(o) + j * 4), this.j11ijIJi) : null;
    }


    public final int getDuration() {
        int fieldOffset = this.j11ijIJi(14);
        return fieldOffset != 0 ? this.j11ijIJi.getInt(fieldOffset + this.JJJL) : 0;
    }

    public final short getIntervalMinutes() {
        int fieldOffset = this.j11ijIJi(8);
        return fieldOffset != 0 ? this.j11ijIJi.getShort(fieldOffset + this.JJJL) : 0;
    }


    public final int getCount() {
        int fieldOffset = this.j11ijIJi(10);
        return fieldOffset != 0 ? this.iIlL1j1li(fieldOffset) : 0;
    }

    public final int getSampleCount() {
        int fieldOffset = this.j11ijIJi(12);
        return fieldOffset != 0 ? this.iIlL1j1li(fieldOffset) : 0;
    }

    public final long getReceiveTime() {
        int fieldOffset = this.j11ijIJi(16);
        return fieldOffset != 0 ? this.j11ijIJi.getLong(fieldOffset + this.JJJL) : 0L;
    }

    public final String getName() {
        int fieldOffset = this.j11ijIJi(4);
        return fieldOffset != 0 ? this.lJLlIllJj(fieldOffset + this.JJJL) : null;
    }

    public final short getCode() {
        int fieldOffset = this.j11ijIJi(6);
        return fieldOffset != 0 ? this.j11ijIJi.getShort(fieldOffset + this.JJJL) : 0;
    }
}
