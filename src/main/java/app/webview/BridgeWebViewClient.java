/*
 * Routes WebView callbacks to an optional PageEventListener while logging and reporting failures.
 * Page start and finish go to the listener inside try/catch, and the three error callbacks funnel
 * into reportError, which drops errors not tied to the page before logging, sending an event and
 * calling onError. Subresource requests pass straight through when matchesPattern hits; otherwise
 * WebCacheClient may supply a cached response. Navigations are checked with shouldBlock and, if
 * not blocked, loaded into the same view by this client. SSL errors are logged, reported and
 * cancelled.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import codec.StringCodec;
import app.event2.EventBuilder;
import app.event2.LogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;

import text.StringSearchKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BridgeWebViewClient extends WebViewClient {
    /**
     * Tag given to every LogHelper.logNotice call made by this client.
     */
    public final String logTag;
    /**
     * May be null; every use checks it first, so a client without a listener still loads pages and
     * only logs.
     */
    public final PageEventListener listener;

    public BridgeWebViewClient(PageEventListener listener) {
        this.listener = listener;
        this.logTag = StringCodec.transform(new byte[]{}, new byte[]{});
    }

    // Bit 0 of mask set means the listener argument is left out.
    public BridgeWebViewClient(PageEventListener listener, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the client gets no listener, whatever was passed.
        this((mask & 1) != 0 ? null : listener);
    }

    /**
     * Compiles the pattern again on each call and uses find, so a match anywhere in the URL
     * counts; shouldInterceptRequest uses a hit to skip the cache.
     */
    public final boolean matchesPattern(String url) {
        Pattern pattern = Pattern.compile(StringCodec.transform(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    /**
     * Shared sink for all three error callbacks: filters, logs, sends an event and notifies the
     * listener, in that order.
     */
    public final void reportError(WebView view, String errorSrc, int errorCode, String description, String url) {
        // Returns early for a non-null url that passes neither matchesUrl check against the view's
        // current and original URLs, for a null url unless errorCode is -12, and for errorCode -1
        // in every case.
        if ((url != null && !Preconditions.matchesUrl(url, view.getUrl()) && !Preconditions.matchesUrl(url, view.getOriginalUrl()))
                || (url == null && errorCode != -12) || errorCode == -1) {
            return;
        }

        LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + url + StringCodec.transform(new byte[]{}, new byte[]{}) + view.getOriginalUrl(), logTag);

        // A null url with code -12 gets past the filter but fails this empty check, so it is only
        // logged above, with no event and no onError.
        if (!TextUtils.isEmpty(url) && StringSearchKt.contains(url, view.getUrl(), false, 2, null)) {
            LogHelper.logNotice(errorSrc + "" + errorCode + StringCodec.transform(new byte[]{}, new byte[]{}) + description, logTag);
            new EventBuilder().setTag(StringCodec.transform(new byte[]{}, new byte[]{})).setSession(errorSrc).setDetail(url).setSubtitle(
                    StringCodec.transform(new byte[]{}, new byte[]{}) + errorCode + StringCodec.transform(new byte[]{}, new byte[]{}) + description).build().send();
            PageEventListener pageEventListener = listener;
            if (pageEventListener != null) {
                // The listener gets an empty string instead of a null url.
                pageEventListener.onError(errorCode, description, url == null ? "" : url);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(url, StringCodec.transform(new byte[]{}, new byte[]{}));

        super.onPageFinished(view, url);

        // Keeps a listener exception from escaping into the WebView callback; it is printed and
        // logged instead.
        try {
            PageEventListener pageEventListener = listener;
            if (pageEventListener != null) {
                pageEventListener.onPageDone(view, url);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + exception, logTag);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(url, StringCodec.transform(new byte[]{}, new byte[]{}));

        super.onPageStarted(view, url, favicon);

        // As in onPageFinished, listener failures are caught and logged so page loading carries
        // on.
        try {
            PageEventListener pageEventListener = listener;
            if (pageEventListener != null) {
                pageEventListener.onPageStart(url, view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + exception, logTag);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(description, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(failingUrl, StringCodec.transform(new byte[]{}, new byte[]{}));

        super.onReceivedError(view, errorCode, description, failingUrl);

        // Wraps the description and appends a closing brace before it is passed on as the error
        // message.
        String message = StringCodec.transform(new byte[]{}, new byte[]{}) + description + "}";
        reportError(view, StringCodec.transform(new byte[]{}, new byte[]{}), errorCode, message, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(error, StringCodec.transform(new byte[]{}, new byte[]{}));

        super.onReceivedError(view, request, error);

        // String.valueOf on a null Uri yields the text "null", so the url handed to reportError is
        // never a Java null here.
        reportError(view, StringCodec.transform(new byte[]{}, new byte[]{}), error.getErrorCode(), String.valueOf(error.getDescription()), String.valueOf(request != null ? request.getUrl() : null));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(errorResponse, StringCodec.transform(new byte[]{}, new byte[]{}));

        super.onReceivedHttpError(view, request, errorResponse);

        String errorSrc = StringCodec.transform(new byte[]{}, new byte[]{});
        // The HTTP status code stands in the errorCode slot, so it goes through the same -1 and
        // -12 filter as network error codes.
        int statusCode = errorResponse.getStatusCode();
        String reasonPhrase = errorResponse.getReasonPhrase();
        // getReasonPhrase is checked before it is passed on as the description.
        Preconditions.checkNotEmpty(reasonPhrase, StringCodec.transform(new byte[]{}, new byte[]{}));
        reportError(view, errorSrc, statusCode, reasonPhrase, String.valueOf(request != null ? request.getUrl() : null));
    }

    @Override
    @SuppressLint({"WebViewClientOnReceivedSslError"})
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + error, logTag);
        // The event is sent with the SslError's string form as subtitle.
        new EventBuilder().setTag(StringCodec.transform(new byte[]{}, new byte[]{})).setSession(StringCodec.transform(new byte[]{}, new byte[]{})).setSubtitle(String.valueOf(error)).build().send();

        // Cancelling stops the load instead of proceeding past the certificate error.
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(request, StringCodec.transform(new byte[]{}, new byte[]{}));

        String url = request.getUrl().toString();
        Preconditions.checkNotEmpty(url, StringCodec.transform(new byte[]{}, new byte[]{}));

        // Matching URLs get the default handling without any cache lookup.
        if (matchesPattern(url)) {
            return super.shouldInterceptRequest(view, request);
        }

        WebResourceResponse response = null;
        WebCacheClient cacheClient = WebCacheClient.INSTANCE;
        // Only requests WebCacheClient accepts are tried against the cache; the view's Context is
        // needed for that lookup.
        if (cacheClient.isCacheableRequest(request)) {
            Context context = view.getContext();
            Preconditions.checkNotEmpty(context, StringCodec.transform(new byte[]{}, new byte[]{}));
            response = cacheClient.interceptRequest(context, request);
        }

        // Falls back to the default handling when the cache has no response.
        return response == null ? super.shouldInterceptRequest(view, request) : response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Unlike the request overload, this one consults neither matchesPattern nor
        // WebCacheClient.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(request, StringCodec.transform(new byte[]{}, new byte[]{}));

        LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + request.getUrl(), logTag);

        PageEventListener pageEventListener = listener;
        // Stays false without a listener, so the URL is then loaded unconditionally.
        boolean shouldBlock = false;
        if (pageEventListener != null) {
            String url = request.getUrl().toString();
            Preconditions.checkNotEmpty(url, StringCodec.transform(new byte[]{}, new byte[]{}));
            shouldBlock = pageEventListener.shouldBlock(url);
        }

        if (shouldBlock) {
            return true;
        }

        // Loads the URL into this view itself and returns true in both branches, so the WebView
        // never handles the navigation on its own.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Preconditions.checkNotNull(view, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(url, StringCodec.transform(new byte[]{}, new byte[]{}));

        String scheme = Uri.parse(url).getScheme();
        // A URL with no scheme returns false, so the WebView loads it itself without asking the
        // listener.
        if (scheme == null) {
            return false;
        }

        PageEventListener pageEventListener = listener;
        boolean shouldBlock = pageEventListener != null && pageEventListener.shouldBlock(url);
        if (shouldBlock) {
            return true;
        }

        // As in the request overload, an unblocked URL is loaded here and true is returned.
        view.loadUrl(url);
        return true;
    }
}
