// Stands in for FlatBuffers' Table (com.google.flatbuffers) under the name a table writer extends.
package app.buffers;

import com.google.flatbuffers.Table;

public class PayloadWriterBaseExt extends Table {
}
