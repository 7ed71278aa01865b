package app.codec;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class StringCodec {

    public static String transform(byte[] s, byte[] k) {
        return new String(s, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] s, byte[] k) {
        return transform(s, k);
    }

    public static String delegate(byte[] s, byte[] k) {
        return transform(s, k);
    }

    /**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
    public static final class Codec {

        public static String transform(byte[] s, byte[] k) {
            return StringCodec.transform(s, k);
        }

        public static String delegate(byte[] s, byte[] k) {
            return StringCodec.transform(s, k);
        }
    }
}
