package app.event2;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class StringDecoder {

    public static String decode(byte[] s, byte[] k) {
        return app.codec.StringCodec.transform(s, k);
    }
}
