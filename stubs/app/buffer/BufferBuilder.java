// Stands in for FlatBuffers' FlatBufferBuilder (com.google.flatbuffers) under its renamed name.
package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

public class BufferBuilder extends FlatBufferBuilder {
}
