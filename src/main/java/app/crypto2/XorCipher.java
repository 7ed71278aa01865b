/*
 * Applies a repeating-key XOR to a byte array, either returning the changed array or decoding it
 * as UTF-8 text.
 */
package app.crypto2;

import java.nio.charset.StandardCharsets;

public final class XorCipher {
    // XORs the data in place, repeating the key over its whole length.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyIndex = 0;
        for (int i = 0; i < length; i++) {
            // The key index wraps to 0 past the key's end; for example, 5 data bytes with a 2-byte
            // key use key indices 0,1,0,1,0, and a second pass with the same key restores the
            // input.
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            byte dataByte = data[i];
            byte keyByte = key[keyIndex];
            data[i] = (byte) (dataByte ^ keyByte);
            keyIndex++;
        }
        return data;
    }

    public String xorDecodeToString(byte[] data, byte[] key) {
        // The caller's array is changed in place before decoding, so it no longer holds its
        // original bytes afterwards.
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }
}
