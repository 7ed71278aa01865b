package app.codec;

import app.crypto2.XorCipher;

import java.nio.charset.StandardCharsets;

public final class Codec {
    public static final XorCipher delegate = new XorCipher();

    public static String transform(byte[] s, byte[] k) {
        return delegate.xorDecodeToString(s, k);
    }

    /** Hidden-string form: returns the bytes unchanged as UTF-8 text (it decodes nothing). */
    public static String decode(byte[] s, byte[] k) {
        return new String(s, StandardCharsets.UTF_8);
    }
}
