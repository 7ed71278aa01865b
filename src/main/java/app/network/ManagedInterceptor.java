/*
 * Contract for an OkHttp interceptor that also supplies its own request: URL, headers and body, a
 * listener, attach and detach state, and a prepare step before sending.
 */
package app.network;

import android.content.Context;

import java.io.IOException;

import app.network3.RequestExecutor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public interface ManagedInterceptor extends Interceptor {
    String cacheKey();

    HttpUrl buildUrl() throws IOException;

    String getUrlString();

    void applyBody(Request.Builder request);

    void applyHeaders(Context context, Request.Builder request);

    String getTag();

    void setListener(RequestExecutor listener);

    boolean isAttached();

    void detach();

    void prepare() throws IOException;
}
