/*
 * Converts between strings and byte arrays through one shared ByteCodec; SignatureUtils relies on
 * it to turn key strings into bytes and signature bytes back into text.
 */
package app.json;

import app.codec.StringCodec;

import app.encoding.ByteCodec;

import java.nio.charset.Charset;

public class CharsetCodec {
   public static final ByteCodec CODEC = ByteCodec.getInstance();
   public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

   public static byte[] encode(String str) {
      ArgumentChecks.checkNotNull(str, StringCodec.transform(new byte[]{}, new byte[]{}));
      return CODEC.toBytes(str);
   }

   public static String decode(byte[] encoded) {
      return CODEC.toText(encoded);
   }
}
