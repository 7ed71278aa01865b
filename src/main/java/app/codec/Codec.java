package app.codec;

import app.crypto2.XorCipher;

public final class Codec {
    public static final XorCipher delegate = new XorCipher();

    public static String transform(byte[] s, byte[] k) {
        return delegate.xorDecodeToString(s, k);
    }
}
