package app.download2;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class StringDecryptor {

    /**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
    public static final class StringDecoder {

        public static String transform(byte[] s, byte[] k) {
            return app.codec.StringCodec.transform(s, k);
        }
    }
}
