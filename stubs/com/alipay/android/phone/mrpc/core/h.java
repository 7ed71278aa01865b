// Stand-in for the Alipay mRPC library's (not served) RPC factory: there is no RPC gateway, so it
// offers no service and callers take their "no service" branch.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class h implements w {
    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa config) {
        return null;
    }
}
