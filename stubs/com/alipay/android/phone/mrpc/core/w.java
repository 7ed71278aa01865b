// Stand-in for the Alipay mRPC library's (not served) RPC factory interface.
package com.alipay.android.phone.mrpc.core;

public interface w {
    <T> T a(Class<T> service, aa config);
}
