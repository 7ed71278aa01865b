/*
 * Reads a table from a ByteBuffer positioned by init: a string in slot 4 and an int count in slot
 * 6, giving null or 0 when a slot is absent.
 */
package app.analytics3;

import java.nio.ByteBuffer;

public final class NamedCountRecord extends LjILJIL.j11ijIJi_2 {
    public final String getText() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final int getCount() {
        int offset = j11ijIJi(6);
        if (offset != 0) {
            return this.j11ijIJi.getInt(offset + this.JJJL);
        }
        return 0;
    }

    public final NamedCountRecord init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }

}
