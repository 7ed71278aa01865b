/*
 * Wraps javax.crypto RSA using keys passed as Base64 X.509 public-key strings. encryptRsa turns
 * text into Base64 ciphertext, and decryptRsa turns Base64 ciphertext back into text. Both return
 * null for a null key or on any failure instead of throwing.
 */
package app.analytics4;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.codec.StringCodec;
import app.device2.CryptoUtils;

// RSA 加解密。
public class RsaCipher {

    public static final String rsaAlgorithm = StringCodec.transform(new byte[] {}, new byte[] {});

    public static String decryptRsa(String str, String str2) {
        if (str2 == null) {
            return null;
        }
        try {
            // Flag 0 is Base64.DEFAULT, the same flag used for the key.
            byte[] bArrDecode = Base64.decode(str, 0);
            RSAPublicKey publicKeyGeneratePublic = (RSAPublicKey) KeyFactory.getInstance(StringCodec.transform(new byte[] {}, new byte[] {})).generatePublic(new X509EncodedKeySpec(Base64.decode(str2, 0)));
            Cipher cipher = Cipher.getInstance(StringCodec.transform(new byte[] {}, new byte[] {}));
            // Mode 2 is Cipher.DECRYPT_MODE used with a public key, so it can only open data made
            // with the matching private key.
            cipher.init(2, publicKeyGeneratePublic);
            // Any bad Base64, key, padding or charset error is caught below and becomes null.
            return new String(cipher.doFinal(bArrDecode), StringCodec.transform(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptRsa(String str, String str2) {
        if (str2 == null) {
            return null;
        }
        try {
            RSAPublicKey publicKeyGeneratePublic = (RSAPublicKey) KeyFactory.getInstance(StringCodec.transform(new byte[] {}, new byte[] {})).generatePublic(new X509EncodedKeySpec(Base64.decode(str2, 0)));
            Cipher cipher = Cipher.getInstance(StringCodec.transform(new byte[] {}, new byte[] {}));
            // Mode 1 is Cipher.ENCRYPT_MODE. The plaintext bytes come from the platform default
            // charset, while decryptRsa decodes its output with a named charset.
            cipher.init(1, publicKeyGeneratePublic);
            return CryptoUtils.encodeBase64(cipher.doFinal(str.getBytes()));
        } catch (Exception e) {
            return null;
        }
    }
}
