package app.codec;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class ObfuscatedStrings {

    public static String transform(byte[] s, byte[] k) {
        return StringCodec.transform(s, k);
    }
}
