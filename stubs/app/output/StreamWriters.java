// Stands in for okio's Okio (sink and buffer factories) under its renamed name.
package app.output;

import java.io.OutputStream;

import okio.Okio;
import okio.Sink;

public final class StreamWriters {

    public static Sink sink(OutputStream out) {
        return Okio.sink(out);
    }

    public static DataWriter buffer(Sink sink) {
        return new DataWriter(Okio.buffer(sink));
    }
}
