/*
 * Reads one entry of a binary buffer on demand: init points the object at a position in a
 * ByteBuffer, and each getter reads its field from there when called, so one object can be reused
 * for many entries.
 */
package app.analytics3;

import java.nio.ByteBuffer;

/** One config value of a module table: key, value and attribute bits. */
public final class ConfigEntry extends LjILJIL.j11ijIJi_2 {
    public final String getKey() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getValue() {
        int offset = j11ijIJi(6);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    /**
     * An attribute stored as 0 and a missing one read the same, since a zero from j11ijIJi gives 0
     * here.
     */
    public final int getAttribute() {
        int offset = j11ijIJi(8);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final ConfigEntry init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }
}
