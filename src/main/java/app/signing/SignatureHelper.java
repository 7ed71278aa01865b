package app.signing;

import android.content.Context;

import app.device2.HashUtils;
import app.device2.PackageUtils;

/** Signs a value with the app's signing certificate: MD5 of the certificate hash and the value. */
public final class SignatureHelper {

    public static String sign(Context context, String value) {
        return HashUtils.hashString(PackageUtils.getSignatureHash(context) + value);
    }
}
