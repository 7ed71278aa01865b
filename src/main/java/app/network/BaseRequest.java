/*
 * Base for request objects that are OkHttp interceptors and also describe their own request.
 * buildUrl supplies the URL, applyHeaders supplies the headers, and the call runs through
 * intercept. applyHeaders sets the attached flag and detach clears it. The strategy and the url
 * are computed on first use and then kept.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import app.network3.Flags;
import app.network3.HeaderUtils;
import app.network3.RequestExecutor;

import app.codec.StringCodec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest implements ManagedInterceptor {
    public boolean attached;
    public RequestExecutor listener;
    public Flags strategy;
    public String url;

    @Override
    public String getTag() {
        return null;
    }

    /**
     * Computes the strategy once and keeps it; a null from defaultStrategy becomes Flags.EMPTY, so
     * callers never get null.
     */
    public final Flags getStrategy() {
        if (strategy == null) {
            strategy = defaultStrategy();
            if (strategy == null) {
                strategy = Flags.EMPTY;
            }
        }
        return strategy;
    }

    @Override
    public void applyHeaders(Context context, Request.Builder builder) {
        attached = true;
        // Bit 0 of getFlags selects the common headers: flags 3 gives 3 & 1 = 1 and adds them,
        // while flags 2 gives 0 and skips them. With the default of 0 they are never added.
        if ((getFlags() & 1L) == 1L) {
            HeaderUtils.addHeaders(context, builder);
        }
        applyExtraHeaders(builder);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Any failure from the chain, an IOException included, is rethrown as a new IOException
        // that wraps it.
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Deprecated
    public void applyExtraHeaders(Request.Builder builder) {
    }

    @Override
    public final HttpUrl buildUrl() throws IOException {
        // The url field acts as a cache: resolveUrl runs only while it is null or empty.
        if (TextUtils.isEmpty(url)) {
            url = resolveUrl();
        }
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text it cannot parse, such as a string with no http or
        // https scheme.
        if (parsed == null) {
            throw new IOException(StringCodec.transform(new byte[]{}, new byte[]{}) + url);
        }
        return parsed;
    }

    public long getFlags() {
        return 0L;
    }

    public Flags defaultStrategy() {
        return Flags.EMPTY;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    public RequestExecutor getListener() {
        return listener;
    }

    @Override
    public final void detach() {
        this.attached = false;
    }

    @Override
    public void setListener(RequestExecutor listener) {
        this.listener = listener;
    }

    public abstract String resolveUrl() throws IOException;
}
