// Stand-in for the permission-request SDK's PrmClient: a request asks for nothing here.
package org.hercules.prm;

import android.content.Context;

public class PrmClient {
    private static final PrmClient INSTANCE = new PrmClient();

    public static PrmClient getInstance(Context context) {
        return INSTANCE;
    }

    public void request(Context context, int requestCode) {
    }
}
