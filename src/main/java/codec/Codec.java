package codec;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class Codec {

    public static String transform(byte[] s, byte[] k) {
        return app.codec.StringCodec.transform(s, k);
    }
}
