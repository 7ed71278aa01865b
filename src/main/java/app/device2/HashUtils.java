package app.device2;

import java.nio.charset.StandardCharsets;

/**
 * MD5 hex digests of strings, as ids, file names and signatures use them.
 */
public final class HashUtils {

    public static String hashString(String s) {
        return ByteStrings.bytesToString(DigestUtils.digestBytes("MD5", s.getBytes(StandardCharsets.UTF_8)));
    }

    public static String emptyString() {
        return "";
    }
}
