/*
 * Signs and verifies text with asymmetric keys supplied as strings, using algorithm names held in
 * constants. sign and verify check their string arguments for null or empty, convert the data with
 * the given Charset and the key and signature strings with CharsetCodec, then call signBytes or
 * verifyBytes. signBytes reads the key as PKCS#8 private key bytes and verifyBytes as X.509 public
 * key bytes. Checked crypto exceptions come back unchecked: key and algorithm problems as
 * IllegalArgumentException, signature engine failures as IllegalStateException.
 */
package app.json;

import app.codec.StringCodec;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class SignatureUtils {
   /**
    * These names are resolved once when the class loads and reused by every signBytes and
    * verifyBytes call.
    */
   public static final String KEY_FACTORY_ALGORITHM = StringCodec.transform(new byte[]{}, new byte[]{});
   public static final String SIGNATURE_ALGORITHM = StringCodec.transform(new byte[]{}, new byte[]{});
   public static final String ENCODING_NAME = StringCodec.transform(new byte[]{}, new byte[]{});

   public static String sign(String str, Charset charset, String str2) {
      // equalsIgnoreCase with "" acts as a plain empty check, so only null or zero-length data is
      // rejected; whitespace-only data passes.
      if (str == null || "".equalsIgnoreCase(str)) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else if (charset == null) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else if (str2 == null || "".equalsIgnoreCase(str2)) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else {
         // The raw signature bytes are turned back into text by CharsetCodec.decode, the
         // counterpart of the encode applied to signature strings in verify.
         return CharsetCodec.decode(signBytes(str.getBytes(charset), CharsetCodec.encode(str2)));
      }
   }

   /**
    * bArr is the signed data, bArr2 the encoded public key and bArr3 the signature; a mismatch
    * returns false rather than throwing.
    */
   public static boolean verifyBytes(byte[] bArr, byte[] bArr2, byte[] bArr3) {
      if (bArr == null) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else if (bArr2 == null) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else if (bArr3 == null) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else {
         try {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bArr2);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(bArr);
            return signature.verify(bArr3);
         } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
         } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
         } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
         } catch (SignatureException e) {
            // A malformed signature or an engine that was not set up properly surfaces here as
            // IllegalStateException rather than false.
            throw new IllegalStateException(e);
         }
      }
   }

   public static byte[] signBytes(byte[] bArr, byte[] bArr2) {
      if (bArr == null) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else if (bArr2 == null) {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      } else {
         try {
            // Malformed key bytes fail in generatePrivate and are reported as
            // IllegalArgumentException, the same type used for the null checks above.
            PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(bArr2);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            PrivateKey privateKey = keyFactory.generatePrivate(pKCS8EncodedKeySpec);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(bArr);
            return signature.sign();
         } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
         } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
         } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
         } catch (SignatureException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   public static boolean verify(String str, Charset charset, String str2, String str3) {
      // Checks run in a different order from sign, but each null or empty string still ends in
      // IllegalArgumentException before any key parsing.
      if (str != null && !"".equalsIgnoreCase(str)) {
         if (charset == null) {
            throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
         } else if (str2 == null || "".equalsIgnoreCase(str2)) {
            throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
         } else if (str3 == null || "".equalsIgnoreCase(str3)) {
            throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
         } else {
            return verifyBytes(str.getBytes(charset), CharsetCodec.encode(str2), CharsetCodec.encode(str3));
         }
      } else {
         throw new IllegalArgumentException(StringCodec.transform(new byte[]{}, new byte[]{}));
      }
   }
}
