// Stands in for FlatBuffers' Table (com.google.flatbuffers) under the renamed members a table reads with.
package buffer;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public class PayloadWriterBaseExt extends Table {
    protected int bbPos;
    protected ByteBuffer bb;

    protected int offset(int vtableOffset) {
        __reset(bbPos, bb);
        return __offset(vtableOffset);
    }

    protected String readString(int offset) {
        __reset(bbPos, bb);
        return __string(offset);
    }
}
