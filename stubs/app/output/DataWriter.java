// Stands in for okio's BufferedSink under its renamed name; hands each call on to okio.
package app.output;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.BufferedSink;

public final class DataWriter {
    private final BufferedSink sink;

    public DataWriter(BufferedSink sink) {
        this.sink = sink;
    }

    public DataWriter writeByte(int b) throws IOException {
        sink.writeByte(b);
        return this;
    }

    public DataWriter writeInt(int i) throws IOException {
        sink.writeInt(i);
        return this;
    }

    public DataWriter writeBytes(byte[] bytes) throws IOException {
        sink.write(bytes);
        return this;
    }

    public OutputStream outputStream() {
        return sink.outputStream();
    }

    public Buffer buffer() {
        return sink.buffer();
    }

    public void flush() throws IOException {
        sink.flush();
    }
}
