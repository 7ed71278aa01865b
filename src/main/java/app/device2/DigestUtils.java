/*
 * Computes MessageDigest hashes over a byte array, a file or a stream; the algorithm names are
 * available as StringCodec-built constants. digestFile opens the file and hands it to
 * digestStream, which reads it in 1024-byte chunks. Each method returns null instead of throwing
 * when the algorithm is unknown or I/O fails.
 */
package app.device2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.codec.StringCodec;

public class DigestUtils {
    public static final String hashAlgorithmPrimary = StringCodec.Codec.transform(new byte[] {}, new byte[] {} );
    public static final String hashAlgorithmSecondary = StringCodec.Codec.transform(
            new byte[] {}, new byte[] {} );

    /**
     * Returns null if getInstance rejects the algorithm or if update throws.
     */
    public static byte[] digestBytes(String algorithm, byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(data);
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The stream is closed in finally whether hashing succeeds or not, and a null from
     * digestStream is passed straight through.
     */
    public static byte[] digestFile(String algorithm, File file) {
        FileInputStream fis = null;
        byte[] result = null;
        try {
            fis = new FileInputStream(file);
            result = digestStream(algorithm, fis);
            return result;
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (Exception ignored) { }
            }
        }
    }

    public static byte[] digestStream(String algorithm, InputStream in) {
        byte[] buf = new byte[1024];
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            while (true) {
                // Only positive counts are hashed and -1 ends the loop, so the digest covers
                // exactly the bytes read; an empty stream gives the digest of no input.
                int bytesRead = in.read(buf);
                if (bytesRead > 0) {
                    digest.update(buf, 0, bytesRead);
                }
                if (bytesRead == -1) {
                    byte[] hash = digest.digest();
                    return hash;
                }
            }
        } catch (Exception exp) {
            return null;
        }
    }
}
