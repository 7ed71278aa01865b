package app.xor.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream whose every byte was XORed with a key byte, undoing the XOR.
 */
public class XorInputStream extends FilterInputStream {
    public final byte key;

    public XorInputStream(InputStream in, byte key) {
        super(in);
        this.key = key;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        return b < 0 ? b : (b ^ key) & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        for (int i = 0; i < count; i++) {
            buffer[offset + i] ^= key;
        }
        return count;
    }
}
