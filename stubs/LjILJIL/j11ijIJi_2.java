// Stands in for FlatBuffers' Table (com.google.flatbuffers.Table) under its renamed names:
// JJJL is bb_pos, j11ijIJi the buffer; the methods are __offset, __indirect, __string,
// __vector_len and __vector.
package LjILJIL;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class j11ijIJi_2 {
    public int JJJL;
    public ByteBuffer j11ijIJi;

    protected int j11ijIJi(int vtableOffset) {
        int vtable = JJJL - j11ijIJi.getInt(JJJL);
        return vtableOffset < j11ijIJi.getShort(vtable) ? j11ijIJi.getShort(vtable + vtableOffset) : 0;
    }

    protected int JJJL(int offset) {
        return offset + j11ijIJi.getInt(offset);
    }

    protected String lJLlIllJj(int offset) {
        offset += j11ijIJi.getInt(offset);
        byte[] bytes = new byte[j11ijIJi.getInt(offset)];
        ByteBuffer view = j11ijIJi.duplicate();
        view.position(offset + 4);
        view.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    protected int iIlL1j1li(int offset) {
        offset += JJJL;
        return j11ijIJi.getInt(offset + j11ijIJi.getInt(offset));
    }

    protected int Lll111J(int offset) {
        offset += JJJL;
        return offset + j11ijIJi.getInt(offset) + 4;
    }
}
