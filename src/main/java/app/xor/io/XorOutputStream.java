/*
 * An output filter that XORs each byte with one key byte. Because XOR undoes itself, reading back
 * with the same key restores the data; for example, 0x41 with key 0x20 is written as 0x61.
 */
package app.xor.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes every byte XORed with a key byte; {@link XorInputStream} reads it back.
 */
public class XorOutputStream extends FilterOutputStream {
    public final byte key;

    public XorOutputStream(OutputStream out, byte key) {
        super(out);
        this.key = key;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b ^ key);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // The stream works on a copy, so the caller's buffer is left unchanged.
        byte[] keyed = new byte[length];
        for (int i = 0; i < length; i++) {
            keyed[i] = (byte) (buffer[offset + i] ^ key);
        }
        out.write(keyed, 0, length);
    }
}
