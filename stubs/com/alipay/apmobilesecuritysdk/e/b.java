// Stand-in for the payment security SDK's token info (obfuscated name): apdid, token and device key.
package com.alipay.apmobilesecuritysdk.e;

public final class b {
    public String a;
    public String b;
    public String c;
}
