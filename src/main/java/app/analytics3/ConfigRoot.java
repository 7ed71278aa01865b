/*
 * Reads one table from a ByteBuffer: init sets the table position and buffer, and each getter asks
 * the base class for its field's slot, 4 through 14, returning null or 0 when that slot holds no
 * offset.
 */
package app.analytics3;

import java.nio.ByteBuffer;

public final class ConfigRoot extends LjILJIL.j11ijIJi_2 {
    public final String getKey() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final int getEntryCount() {
        int offset = j11ijIJi(6);
        if (offset != 0) {
            return iIlL1j1li(offset);
        }
        return 0;
    }

    /**
     * Element i sits at the vector start plus i*4 bytes; callers keep i below getEntryCount, as
     * nothing here checks it.
     */
    public final int getIntAt(int i) {
        int offset = j11ijIJi(6);
        if (offset != 0) {
            return this.j11ijIJi.getInt(Lll111J(offset) + (i * 4));
        }
        return 0;
    }

    public final int getIntValue() {
        int offset = j11ijIJi(8);
        if (offset != 0) {
            return this.j11ijIJi.getInt(offset + this.JJJL);
        }
        return 0;
    }

    public final short getShortValue() {
        int offset = j11ijIJi(10);
        if (offset != 0) {
            return this.j11ijIJi.getShort(offset + this.JJJL);
        }
        return (short) 0;
    }

    /**
     * Resolves the i-th 4-byte element to a table position and wraps it in a new ConfigEntry; null
     * when slot 12 is absent.
     */
    public final ConfigEntry getItem(int i) {
        ConfigEntry configEntry = new ConfigEntry();
        int offset = j11ijIJi(12);
        if (offset != 0) {
            return configEntry.init(JJJL(Lll111J(offset) + (i * 4)), this.j11ijIJi);
        }
        return null;
    }

    public final int getItemCount() {
        int offset = j11ijIJi(12);
        if (offset != 0) {
            return iIlL1j1li(offset);
        }
        return 0;
    }

    public final long getLongValue() {
        int offset = j11ijIJi(14);
        if (offset != 0) {
            return this.j11ijIJi.getLong(offset + this.JJJL);
        }
        return 0L;
    }

    public final ConfigRoot init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }

}
