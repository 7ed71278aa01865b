// Stands in for FlatBuffers' Table (com.google.flatbuffers) under renamed member names.
package app.buffer;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public class PayloadWriterBaseExt extends Table {
    protected ByteBuffer buffer;
    protected int position;

    protected int fieldOffset(int vtableOffset) {
        __reset(position, buffer);
        return __offset(vtableOffset);
    }
}
