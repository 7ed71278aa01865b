package app.analytics3;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Reads a saved config file; FileWriteTask stores them as plain properties text. */
public final class DecodingStream extends FilterInputStream {
    public DecodingStream(InputStream in) {
        super(in);
    }

    public DecodingStream decode() {
        return this;
    }
}
