/*
 * Builds signed query parameters for outgoing requests, and parses and checks parameters that come
 * back in response headers. On the sending side, buildSignedParam and buildParam feed
 * buildSignedQuery, which mixes CRC32 values with a hash, RSA-encrypts the result with a Base64
 * public key and joins it to the URL-encoded value under tokenKey. On the receiving side,
 * readHeaderParams and readVerifiedHeaders gather values from every value of one header through
 * parseParams. readVerifiedHeaders also RSA-decrypts the payload and checks it with
 * splitAndVerify.
 */
package app.analytics4;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.account.store.AccountRow;
import app.codec.StringCodec;
import app.device2.HashUtils;
import app.errors.SignException;
import okhttp3.Headers;

// 签名参数构建、响应解析与验签。
public class RequestSigner {

    /**
     * These names are keys in the returned maps and parameter names inside header values; each is
     * decoded once when the class initialises.
     */
    public static final String tokenKey = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String versionKey = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String signatureKey = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String payloadKey = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String sessionKey = StringCodec.transform(new byte[] {}, new byte[] {});
    public static final String timestampKey = StringCodec.transform(new byte[] {}, new byte[] {});

    /**
     * Takes decrypted payload text and a URL-encoded token. The token is accepted only if the
     * first part of the text equals the hash of the decoded token and the second part is all
     * digits.
     */
    public static String[] splitAndVerify(String str, String str2) {
        String[] strArrSplit = str.split(StringCodec.transform(new byte[] {}, new byte[] {}));
        // Trailing empty parts are dropped by split, so text that ends right after the separator
        // also fails here.
        if (strArrSplit == null || strArrSplit.length < 2) {
            return null;
        }
        String str3 = strArrSplit[0];
        String str4 = strArrSplit[1];
        try {
            str2 = URLDecoder.decode(str2, StringCodec.transform(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        // For parts [h, "42"], the method returns [decoded token, "42"] only when h equals
        // hashString of that decoded token; otherwise it returns null.
        if (str3.equals(HashUtils.hashString(str2)) && TextUtils.isDigitsOnly(str4)) {
            return new String[] { str2, str4 };
        }
        return null;
    }

    /**
     * Requires an account row whose three success values are all non-empty. The primary value is
     * used as the RSA key, the content is hashed, and the secondary value is mixed in by CRC.
     */
    public static String buildSignedParam(Context context, AccountRow accountRow, String str) throws SignException {
        if (accountRow == null) {
            throw new SignException(StringCodec.transform(new byte[] {}, new byte[] {}));
        }
        String strDecrypted = ResponseUtils.getSuccessContent(accountRow);
        String strDecrypted2 = ResponseUtils.getSuccessPrimary(accountRow);
        String strDecrypted3 = ResponseUtils.getSuccessSecondary(accountRow);
        if (TextUtils.isEmpty(strDecrypted) || TextUtils.isEmpty(strDecrypted2) || TextUtils.isEmpty(strDecrypted3)) {
            throw new SignException(StringCodec.transform(new byte[] {}, new byte[] {}));
        }
        // Encodes the body with an explicitly named charset, whereas buildParam uses the platform
        // default.
        byte[] bytes = str.getBytes(Charset.forName(StringCodec.transform(new byte[] {}, new byte[] {})));
        return buildSignedQuery(context, strDecrypted2, strDecrypted, strDecrypted3, bytes);
    }

    /**
     * Returns the shared immutable empty map for empty input or on any exception, so callers must
     * only read the result.
     */
    public static Map<String, String> parseParams(String str) {
        if (TextUtils.isEmpty(str)) {
            return Collections.EMPTY_MAP;
        }
        try {
            String[] strArrSplit = str.split(StringCodec.transform(new byte[] {}, new byte[] {}));
            HashMap map = new HashMap();
            for (int i = 0; i < strArrSplit.length; i++) {
                if (!TextUtils.isEmpty(strArrSplit[i])) {
                    String[] strArrSplit2 = strArrSplit[i].split(StringCodec.transform(new byte[] {}, new byte[] {}));
                    // A piece that does not split into exactly two parts is skipped. That includes
                    // one with an empty value, because split drops the trailing empty string. For
                    // a repeated name, the later value wins.
                    if (strArrSplit2 != null && strArrSplit2.length == 2) {
                        map.put(strArrSplit2[0], strArrSplit2[1]);
                    }
                }
            }
            return map;
        } catch (Exception e) {
            return Collections.EMPTY_MAP;
        }
    }

    /**
     * Keeps only the session value from all values of the named header, with the last non-empty
     * one winning. Returns null when there is none or it cannot be URL-decoded.
     */
    public static Map<String, String> readHeaderParams(Headers headers) {
        HashMap map = new HashMap();
        List listValues = headers != null ? headers.values(StringCodec.transform(new byte[] {}, new byte[] {})) : null;
        if (listValues != null) {
            Iterator it = listValues.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (!TextUtils.isEmpty(str)) {
                    Map<String, String> mapParseParams = parseParams(str);
                    String str2 = (String) mapParseParams.get(sessionKey);
                    if (!TextUtils.isEmpty(str2)) {
                        map.put(sessionKey, str2);
                    }
                }
            }
        }
        // Replaces the process-wide default CookieHandler with a fresh manager on every call and
        // empties its store; this happens even when null is returned below.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String str3 = sessionKey;
        String str4 = (String) map.get(str3);
        if (str4 == null) {
            return null;
        }
        try {
            map.put(str3, URLDecoder.decode(str4, StringCodec.transform(new byte[] {}, new byte[] {})));
            return map;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Collects token, payload and session values across every header value, last non-empty one
     * winning. The key argument is a Base64 public key for decrypting the payload.
     */
    public static Map<String, String> readVerifiedHeaders(Headers headers, String str) {
        HashMap map = new HashMap();
        List listValues = headers != null ? headers.values(StringCodec.transform(new byte[] {}, new byte[] {})) : null;
        if (listValues != null) {
            Iterator it = listValues.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (!TextUtils.isEmpty(str2)) {
                    Map<String, String> mapParseParams = parseParams(str2);
                    String str3 = tokenKey;
                    String str4 = (String) mapParseParams.get(str3);
                    String str5 = payloadKey;
                    String str6 = (String) mapParseParams.get(str5);
                    String str7 = sessionKey;
                    String str8 = (String) mapParseParams.get(str7);
                    if (!TextUtils.isEmpty(str4)) {
                        map.put(str3, str4);
                    }
                    if (!TextUtils.isEmpty(str6)) {
                        map.put(str5, str6);
                    }
                    if (!TextUtils.isEmpty(str8)) {
                        map.put(str7, str8);
                    }
                }
            }
        }
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String str9 = (String) map.get(payloadKey);
        String str10 = (String) map.get(tokenKey);
        String str11 = sessionKey;
        String str12 = (String) map.get(str11);
        // The session value is URL-decoded in place; if decoding fails, the raw value is kept.
        if (str12 != null) {
            try {
                map.put(str11, URLDecoder.decode(str12, StringCodec.transform(new byte[] {}, new byte[] {})));
            } catch (UnsupportedEncodingException e) {
            }
        }
        String str13 = tokenKey;
        // Without both token and payload, the method returns whatever was found (for example only
        // the session) and does no verification. It returns null if nothing was found.
        if (map.get(str13) == null || map.get(payloadKey) == null) {
            if (map.size() != 0) {
                return map;
            }
            return null;
        }
        // 解密 payload 并核对其中的哈希与 token。
        try {
            String strDecrypt = RsaCipher.decryptRsa(URLDecoder.decode(str9, StringCodec.transform(new byte[] {}, new byte[] {})), str);
            if (strDecrypt == null) {
                return null;
            }
            String[] strArrSplitAndVerify = splitAndVerify(strDecrypt, str10);
            if (strArrSplitAndVerify == null) {
                return null;
            }
            // On success the numeric second part is added under timestampKey, and the token is
            // replaced by its URL-decoded form.
            String str14 = strArrSplitAndVerify[1];
            map.put(timestampKey, str14);
            map.put(str13, strArrSplitAndVerify[0]);
            return map;
        } catch (UnsupportedEncodingException e2) {
            return null;
        }
    }

    /**
     * When z is true, str4 is URL-decoded first; a decoding failure silently keeps the original
     * text. Its bytes then come from the platform default charset.
     */
    public static String buildParam(Context context, String str, String str2, String str3, String str4, boolean z) throws SignException {
        if (z) {
            try {
                str4 = URLDecoder.decode(str4, StringCodec.transform(new byte[] {}, new byte[] {}));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return buildSignedQuery(context, str, str2, str3, str4.getBytes());
    }

    /**
     * str is the Base64 RSA public key, str2 is the value that is hashed and sent in clear, str3
     * is mixed in by CRC, and bArr is the body. Empty str2 or str3 gives null rather than an
     * exception.
     */
    public static String buildSignedQuery(Context context, String str, String str2, String str3, byte[] bArr) throws SignException {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return null;
        }
        long jCrc32 = Crc32Util.crc32(bArr);
        // A negative CRC result is treated as a failure and raises SignException.
        if (jCrc32 < 0) {
            throw new SignException(StringCodec.transform(new byte[] {}, new byte[] {}));
        }
        // 请求体校验值与 str3 校验值异或后，连同 str2 的哈希一起交给 RSA 加密。
        String strHashString = HashUtils.hashString(str2);
        if (strHashString == null) {
            throw new SignException(StringCodec.transform(new byte[] {}, new byte[] {}));
        }
        long jCrc322 = Crc32Util.crc32(str3.getBytes());
        if (jCrc322 < 0) {
            throw new SignException(StringCodec.transform(new byte[] {}, new byte[] {}));
        }
        // Combines both checksums so that a change to either one changes the signed value; for
        // example, 5 ^ 3 = 6.
        long j = jCrc32 ^ jCrc322;
        StringBuilder sb = new StringBuilder();
        sb.append(StringCodec.transform(new byte[] {}, new byte[] {}));
        sb.append(j);
        sb.append(StringCodec.transform(new byte[] {}, new byte[] {}));
        sb.append(strHashString);
        // The plaintext is a decoded prefix, the decimal XOR value, a decoded separator and the
        // hash of str2. A null from the cipher is passed on as null.
        String strEncryptRsa = RsaCipher.encryptRsa(sb.toString(), str);
        if (strEncryptRsa == null) {
            return null;
        }
        try {
            String strEncode = URLEncoder.encode(str2, StringCodec.transform(new byte[] {}, new byte[] {}));
            String strEncode2 = URLEncoder.encode(strEncryptRsa, StringCodec.transform(new byte[] {}, new byte[] {}));
            if (TextUtils.isEmpty(strEncode) || TextUtils.isEmpty(strEncode2)) {
                return null;
            }
            // The result is tokenKey, then the URL-encoded str2, then three decoded literal
            // pieces, then the URL-encoded ciphertext.
            return tokenKey + StringCodec.transform(new byte[] {}, new byte[] {})
                    + strEncode + StringCodec.transform(new byte[] {}, new byte[] {})
                    + StringCodec.transform(new byte[] {}, new byte[] {})
                    + StringCodec.transform(new byte[] {}, new byte[] {})
                    + strEncode2;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
