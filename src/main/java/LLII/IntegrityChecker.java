package LLII;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class IntegrityChecker {

    public static String decode(byte[] s) {
        return new String(s, StandardCharsets.UTF_8);
    }

    public static String className(byte[] s) {
        return new String(s, StandardCharsets.UTF_8);
    }

    public static String resolve(byte[] s) {
        return new String(s, StandardCharsets.UTF_8);
    }

    public static String verifyChecksum(byte[] s, String k) {
        return new String(s, StandardCharsets.UTF_8);
    }
}
