// Stand-in for Huawei's AdvertisingIdClient (AAR-only): a device service, not rebuilt. No Huawei
// service answers, so it throws as the real client does without one.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Huawei advertising id service not available");
    }
}
