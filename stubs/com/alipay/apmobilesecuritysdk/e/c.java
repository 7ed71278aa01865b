// Stand-in for the payment security SDK's full token info (obfuscated name).
package com.alipay.apmobilesecuritysdk.e;

public final class c {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public c(String a, String b, String c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
