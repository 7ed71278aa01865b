/*
 * Byte helpers for joining arrays, little-endian packing, random bytes from one lazily created
 * SecureRandom, and unpadded Base64.
 */
package encoding;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    public static byte[] concat(byte[]... bytesArr) {
        // Summing all lengths first means a single array of the final size is allocated. For
        // ([1,2],[3]), the first copy gives [1,2,0] and the second fills index 2, giving [1,2,3].
        // With no arguments, null is returned; a null element throws.
        int totalLength = 0;
        for (byte[] bytes : bytesArr) {
            totalLength += bytes.length;
        }
        byte[] result = null;
        int pos = 0;
        for (byte[] bytes : bytesArr) {
            if (result == null) {
                result = Arrays.copyOf(bytes, totalLength);
                pos = bytes.length;
            } else {
                System.arraycopy(bytes, 0, result, pos, bytes.length);
                pos += bytes.length;
            }
        }
        return result;
    }

    public static volatile SecureRandom secureRandom;
    public static SecureRandom getSecureRandom() {
        // Double-checked lazy creation: the volatile field lets other threads see the finished
        // instance when they skip the lock.
        if (secureRandom != null) {
            return secureRandom;
        }

        synchronized (ByteUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    public static byte[] shortToBytes(short s) {
        byte[] result = new byte[2];
        for (int i = 0; i < result.length; ++i) {
            // The least significant byte comes first, so 0x1234 becomes [0x34, 0x12].
            result[i] = (byte) (s >> (8 * i));
        }
        return result;
    }
    public static String encodeBase64(byte[] bytes) {
        // Flag 3 combines Base64.NO_PADDING and NO_WRAP, so the output has no trailing '=' and no
        // line breaks.
        return Base64.encodeToString(bytes, 3);
    }
    public static byte[] charsToBytes(char first, char second) {
        // Only the low 8 bits of each char are kept.
        return new byte[]{(byte) (first & 0xFF), (byte) (second & 0xFF)};
    }

    public static byte[] longToBytes(long x) {
        return new byte[0];
    }

    public static byte[] randomShortBytes() {
        byte[] bytes = new byte[2];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }
    public static byte[] randomIntBytes() {
        byte[] bytes = new byte[4];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static byte[] byteToArray(byte b) {
        return new byte[]{b};
    }
}
