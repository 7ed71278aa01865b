/*
 * Builds a signing string from a parameter map and signs or verifies it through SignatureUtils
 * using ProviderFields.CHARSET. Both signParams and verifySignature first remove one fixed key
 * from the caller's map, then flatten the rest with joinParams. Entry order therefore follows the
 * map's own iteration order, so the signing and verifying sides must iterate the same way for the
 * strings to match.
 */
package app.json;

import app.codec.StringCodec;

import app.constants.ProviderFields;

import app.event2.LogHelper;

import java.util.Map;

public class ParamSigner {
   public static final String PARAM_NAME = StringCodec.transform(new byte[]{}, new byte[]{});
   public static final String LOG_TAG = StringCodec.transform(new byte[]{}, new byte[]{});

   public static String signParams(Map<String, String> map, String str) {
      // The removal changes the map passed in, not a copy.
      map.remove(StringCodec.transform(new byte[]{}, new byte[]{}));
      String str2 = joinParams(map);
      LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + str2, LOG_TAG);
      return SignatureUtils.sign(str2, ProviderFields.CHARSET, str);
   }

   // Cuts the string off at the last occurrence of str2, if there is one.
   public static String trimAfterLast(String str, String str2) {
      // For str "abXcdX" and str2 "X" the result is "abXcd"; null or empty inputs come back
      // unchanged.
      return !isEmpty(str) && !isEmpty(str2) && str.lastIndexOf(str2) != -1 ? str.substring(0, str.lastIndexOf(str2)) : str;
   }

   public static boolean verifySignature(Map<String, String> map, String str, String str2) {
      map.remove(StringCodec.transform(new byte[]{}, new byte[]{}));
      String str3 = joinParams(map);
      LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + str3, LOG_TAG);
      LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + str, LOG_TAG);
      LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + str3, LOG_TAG);
      // str is the public key text and str2 the signature text, both converted to bytes by
      // CharsetCodec.encode inside SignatureUtils.
      return SignatureUtils.verify(str3, ProviderFields.CHARSET, str, str2);
   }

   // Joins the entries as key/value pairs and drops the trailing separator.
   public static String joinParams(Map<String, String> map) {
      String string;
      // A null map yields an empty string, which SignatureUtils.sign and verify then reject with
      // IllegalArgumentException.
      if (map == null) {
         string = "";
      } else {
         StringBuffer stringBuffer = new StringBuffer();

         for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append(StringCodec.transform(new byte[]{}, new byte[]{}));
            stringBuffer.append(entry.getValue());
            stringBuffer.append(StringCodec.transform(new byte[]{}, new byte[]{}));
         }

         string = stringBuffer.toString();
         if (string.endsWith(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            return trimAfterLast(string, StringCodec.transform(new byte[]{}, new byte[]{}));
         }
      }

      return string;
   }

   public static boolean isEmpty(CharSequence charSequence) {
      return charSequence == null || charSequence.length() == 0;
   }
}
