// Stand-in for the security SDK's report client factory (outside code, not served): no client.
package client;

import android.content.Context;

public class ReportClientFactory {
    public static ReportClient create(Context context, String appKey) {
        return null;
    }
}
