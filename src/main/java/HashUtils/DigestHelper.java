/*
 * Hashes a string's UTF-8 bytes with MD5 through the shared hasher and wraps the 16-byte digest in
 * a Hash, which prints it as lowercase hexadecimal.
 */
package HashUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 of a text, read out as hexadecimal
public final class DigestHelper {
    public static final DigestHelper hasher = new DigestHelper();

    public final Hash hashOf(String text) {
        try {
            // A new MessageDigest is made on each call, so concurrent callers share no digest
            // state; a null text throws NullPointerException.
            return new Hash(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static final class Hash {
        private final byte[] bytes;

        Hash(byte[] bytes) {
            this.bytes = bytes;
        }

        public Hash toBytes() {
            return this;
        }

        public String toHexString() {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x prints a byte as its unsigned value padded to two digits, e.g. -1 gives
                // "ff" and 10 gives "0a", so a 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }
    }
}
