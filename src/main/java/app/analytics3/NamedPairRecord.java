/*
 * Reads two strings, slots 4 and 6, from a table positioned by init, returning null for an absent
 * one.
 */
package app.analytics3;

import java.nio.ByteBuffer;

public final class NamedPairRecord extends LjILJIL.j11ijIJi_2 {
    /**
     * Passes field count 2 to the builder, sets slot 1 before slot 0 with default 0 each, and
     * returns the builder's resulting offset.
     */
    public static int createPair(LjILJIL.JJJL_2 flatBufferBuilder, int i, int i2) {
        flatBufferBuilder.Ii(2);
        flatBufferBuilder.IIjLJilj(1, i2, 0);
        flatBufferBuilder.IIjLJilj(0, i, 0);
        return flatBufferBuilder.Ij1();
    }

    public final String getFirstText() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getSecondText() {
        int offset = j11ijIJi(6);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final NamedPairRecord init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }

}
