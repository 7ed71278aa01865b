// Stand-in for the media player library's byte-array reader, renamed buffer.ByteReader.
package buffer;

public final class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    /** Reads two bytes, most significant first. */
    public int readUnsignedShort() {
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }
}
