// Stand-in for the Alipay mRPC library's (not served) RPC call config; holds the gateway address.
package com.alipay.android.phone.mrpc.core;

public class aa {
    public String url;

    public void a(String url) {
        this.url = url;
    }
}
