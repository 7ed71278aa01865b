// Stand-in for the payment security SDK's settings store (obfuscated name). Nothing is stored here: no refresh interval is set
// (callers fall back to their default) and no token was ever refreshed.
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

public final class h {
    public static long a(Context context) {
        return -1L;
    }

    public static long h(Context context, String key) {
        return 0L;
    }
}
