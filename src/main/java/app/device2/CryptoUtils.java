package app.device2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES and Base64 for request parameters. Cipher text travels as an ISO-8859-1 string so that
 * encodeBase64(String) gives back its bytes unchanged.
 */
public class CryptoUtils {

    public static String encodeBase64(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeBase64(String data) {
        return data == null ? null : encodeBase64(data.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** DES/ECB/PKCS5 with the key's first 8 UTF-8 bytes (zero-padded); null on failure. */
    public static String encryptDes(String data, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
            return new String(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return null;
        }
    }
}
