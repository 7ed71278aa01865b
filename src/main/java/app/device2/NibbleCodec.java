package app.device2;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class NibbleCodec {

    public static String decodeToString(byte[] s) {
        return new String(s, StandardCharsets.UTF_8);
    }
}
