// Stands in for FlatBuffers' FlatBufferBuilder (com.google.flatbuffers) under the renamed
// members a table writer calls; each hands on to the real builder.
package app.buffers;

import com.google.flatbuffers.FlatBufferBuilder;

public class TableBuilder extends FlatBufferBuilder {
    public void beginTable(int numFields) {
        startTable(numFields);
    }

    public void addValue(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }
}
