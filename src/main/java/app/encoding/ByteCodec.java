/*
 * One shared instance that converts Base64 without line breaks; toBytes throws
 * IllegalArgumentException on malformed input.
 */
package app.encoding;

import android.util.Base64;

/**
 * Base64 文本与字节之间的转换 (密钥与签名)
 */
public final class ByteCodec {
    private static final ByteCodec INSTANCE = new ByteCodec();

    public static ByteCodec getInstance() {
        return INSTANCE;
    }

    public byte[] toBytes(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public String toText(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
