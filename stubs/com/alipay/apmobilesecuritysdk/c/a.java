// Stand-in for the payment security SDK's error logger (obfuscated name).
package com.alipay.apmobilesecuritysdk.c;

import android.util.Log;

public final class a {
    public static void a(Throwable throwable) {
        Log.w("apsecurity", throwable);
    }
}
