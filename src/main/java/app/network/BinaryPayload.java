/*
 * Pairs a one-byte tag with a byte array payload; toString always returns an empty string.
 */
package app.network;

public class BinaryPayload {
    public final byte tag;

    @Override
    public String toString() {
        return "";
    }

    public BinaryPayload(byte tag, byte[] payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public final byte[] payload;
}
