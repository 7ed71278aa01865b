/*
 * An input-stream wrapper that keeps a running total of the bytes consumed through its read and
 * skip calls. Each call is passed straight to the wrapped stream. HttpManager wraps response
 * bodies in it before any gzip decoding.
 */
package app.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    public long bytesRead;
    public InputStream source;

    public CountingInputStream(final InputStream inputStream) {
        super(inputStream);
        this.bytesRead = 0L;
        // The wrapped stream is kept in its own field, and every override calls it directly rather
        // than going through the FilterInputStream methods.
        this.source = inputStream;
    }

    @Override
    public int read(final byte[] array) throws IOException {
        final int read = this.source.read(array);
        this.bytesRead += read;
        return read;
    }

    @Override
    public int read(final byte[] array, final int off, final int len) throws IOException {
        final int read = this.source.read(array, off, len);
        this.bytesRead += read;
        return read;
    }

    @Override
    public long skip(final long n) throws IOException {
        final long skip = this.source.skip(n);
        // Adds the count the source reports as actually skipped, which can be less than the number
        // requested.
        this.bytesRead += skip;
        return skip;
    }

    @Override
    public int read() throws IOException {
        final int read = this.source.read();
        ++this.bytesRead;
        return read;
    }
}
