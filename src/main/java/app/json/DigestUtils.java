/*
 * Hashes a byte array with one MessageDigest algorithm and renders the digest as hex text,
 * returning null if anything in hashing throws.
 */
package app.json;

import app.codec.StringCodec;

import java.security.MessageDigest;

public class DigestUtils {
   public static String toHex(byte[] data) {
      StringBuffer stringBuffer = new StringBuffer();

      for (int i = 0; i < data.length; i++) {
         int i2 = data[i];
         // Java bytes are signed, so adding 256 maps -1 to 255 before conversion.
         if (i2 < 0) {
            i2 += 256;
         }

         // Values 0 to 15 make toHexString return a single digit, so an extra prefix string is
         // appended before it.
         if (i2 < 16) {
            stringBuffer.append(StringCodec.transform(new byte[]{}, new byte[]{}));
         }

         stringBuffer.append(Integer.toHexString(i2));
      }

      return stringBuffer.toString();
   }

   public static String digestHex(byte[] array) {
      try {
         MessageDigest messageDigest = MessageDigest.getInstance(StringCodec.transform(new byte[]{}, new byte[]{}));
         messageDigest.update(array);
         return toHex(messageDigest.digest());
      } catch (Exception e) {
         return null;
      }
   }
}
