// Stands in for FlatBuffers' FlatBufferBuilder (com.google.flatbuffers) under a renamed name; it is
// the builder the app.rentatia tables write into.
package rentatia;

import app.buffer.BufferBuilder;

public class FlatBufferBuilder extends BufferBuilder {
}
