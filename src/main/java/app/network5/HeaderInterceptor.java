/*
 * OkHttp interceptor that reads parameters from response headers through RequestSigner and stores
 * them in the SessionStore singleton.
 */
package app.network5;

import android.content.Context;

import app.analytics4.RequestSigner;

import app.httpapi.Interceptor2;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor2<Request, Response> {

    public Context context;

    public HeaderInterceptor(Context context) {
        // Keeping the application context stops the interceptor from holding on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request onRequest(Request raw) {
        return null;
    }

    // Stores the parameters read from the response headers in the session
    @Override
    public Response onResponse(Response response) {
        Map<String, String> headers = RequestSigner.readHeaderParams(response.headers());
        // When RequestSigner returns null, the session is left untouched.
        if (headers != null) {
            SessionStore.getInstance().setHeaders(headers);
        }
        return null;
    }
}
