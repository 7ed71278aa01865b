/*
 * Produces request signatures by hashing a sorted parameter string with the SDK sign key appended,
 * and also makes random identifiers. buildSignContent walks a SortedMap so pairs are concatenated
 * in ascending key order, passes the result to hashHex, and uppercases the hex digest.
 */
package app.json;

import app.codec.StringCodec;

import app.core2.AdSdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

public class RequestSigner {
   public static String buildSignContent(SortedMap<String, String> genParams) {
      StringBuffer stringBuffer = new StringBuffer();

      for (Map.Entry<String, String> entry : genParams.entrySet()) {
         String key = entry.getKey();
         Object value = entry.getValue();
         // Null and empty values are left out, as are two fixed keys, so none of them affect the
         // hash.
         if (value != null
            && !"".equals(value)
            && !StringCodec.transform(new byte[]{}, new byte[]{}).equals(key)
            && !StringCodec.transform(new byte[]{}, new byte[]{}).equals(key)) {
            stringBuffer.append(key + StringCodec.transform(new byte[]{}, new byte[]{}) + value + StringCodec.transform(new byte[]{}, new byte[]{}));
         }
      }

      // The sign key from the AdSdk instance is appended after all pairs; if hashHex returns an
      // empty string the result is also empty.
      return hashHex(stringBuffer.append(StringCodec.transform(new byte[]{}, new byte[]{}) + AdSdk.builder.getInstance().getSignKey()).toString()).toUpperCase();
   }

   public static String newUuid() {
      return UUID.randomUUID().toString().replaceAll(StringCodec.transform(new byte[]{}, new byte[]{}), "").toUpperCase();
   }

   public static String hashHex(String str) {
      String string;
      try {
         MessageDigest messageDigest = MessageDigest.getInstance(StringCodec.transform(new byte[]{}, new byte[]{}));
         messageDigest.update(str.getBytes(StandardCharsets.UTF_8));
         byte[] bytes = messageDigest.digest();
         StringBuffer stringBuffer = new StringBuffer();

         for (int i = 0; i < bytes.length; i++) {
            // A byte such as 0x0A gives the single digit "a", so a prefix string precedes it; 0xF3
            // gives "f3" and is appended directly.
            if (Integer.toHexString(bytes[i] & 0xFF).length() == 1) {
               stringBuffer.append(StringCodec.transform(new byte[]{}, new byte[]{}));
               stringBuffer.append(Integer.toHexString(bytes[i] & 0xFF));
            } else {
               stringBuffer.append(Integer.toHexString(bytes[i] & 0xFF));
            }
         }

         string = stringBuffer.toString();
      } catch (NoSuchAlgorithmException ignored) {
         return "";
      }

      return string;
   }
}
