/*
 * Copies every header that HeaderProvider returns for the given context onto an OkHttp request
 * builder.
 */
package app.network3;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;

import app.identity.HeaderProvider;

public class HeaderUtils {
    public static void addHeaders(Context context, Request.Builder builder) {
        for (Map.Entry<String, String> header : HeaderProvider
                .getHeaders(context).entrySet()) {
            // addHeader appends rather than replaces, so a name already on the builder keeps both
            // values.
            builder.addHeader(header.getKey(), header.getValue());
        }
    }

}
