/*
 * Hands out report services, returning null instead of failing when no context is given.
 */
package data.report;

import android.content.Context;

import client.ReportClient;
import client.ReportClientFactory;

public class ReportFactory {

    public static String defaultString() {
        return null;
    }

    public static ReportService getReportService(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        // Returns the shared client, so the app key only matters on the first call.
        return ReportClientImpl.getInstance(context, appKey);
    }

    public static ReportClient getReportClient(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        return ReportClientFactory.create(context, appKey);
    }
}
