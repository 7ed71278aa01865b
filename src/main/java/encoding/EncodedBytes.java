/*
 * Wraps a byte array, stored by reference, and encodes it as unpadded Base64.
 */
package encoding;

public class EncodedBytes {
    public final byte[] data;

    public EncodedBytes(byte[] bytes) {
        this.data = bytes;
    }

    public final String toBase64() {
        return ByteUtils.encodeBase64(this.data);
    }
}
