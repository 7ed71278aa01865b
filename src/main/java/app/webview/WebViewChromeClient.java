/*
 * Handles browser-side WebView callbacks for pooled views: it logs page console output, sends
 * error-level lines as events, swallows JavaScript alert and confirm dialogs, and forwards load
 * progress to an optional PageEventListener. Title and custom-view callbacks fall through to
 * WebChromeClient defaults.
 */
package app.webview;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.codec.StringCodec;
import app.event2.EventBuilder;
import app.event2.LogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import intrinsics.Preconditions;

public final class WebViewChromeClient extends WebChromeClient {
    /**
     * Optional; when null, progress updates are not forwarded anywhere.
     */
    public final PageEventListener progressListener;

    public WebViewChromeClient(PageEventListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * When bit 1 of i is set, the given listener is ignored and null is used instead;
     * WebViewPool.createWebView calls this with i = 1, so pooled clients never have a listener.
     */
    public WebViewChromeClient(PageEventListener listener, int i, DefaultConstructorMarker constructorMarker) {
        this(((i & 1) != 0) ? null : listener);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Preconditions.checkNotNullParameter(message, StringCodec.decode(new byte[]{}, new byte[]{}));
        String transform = StringCodec.decode(new byte[]{}, new byte[]{});
        String transform2 = StringCodec.decode(new byte[]{}, new byte[]{});
        String transform3 = StringCodec.decode(new byte[]{}, new byte[]{});
        String transform4 = StringCodec.decode(new byte[]{}, new byte[]{});
        // Builds one text line from the level, source id, line number and message text, joined by
        // fixed separator strings; both branches below log this same text.
        String str = transform + message.messageLevel() + transform2 + message.sourceId() + transform3 + message.lineNumber() + transform4 + message.message();
        ConsoleMessage.MessageLevel messageLevel = message.messageLevel();
        // ERROR messages go to the notice log and are also sent as an event carrying the line.
        // Every other level, such as WARNING or LOG, goes only to the detail log.
        if (messageLevel == ConsoleMessage.MessageLevel.ERROR) {
            LogHelper.logNoticeDefault(StringCodec.decode(new byte[]{}, new byte[]{}) + str, null, 2, null);
            new EventBuilder().setTag(StringCodec.decode(new byte[]{}, new byte[]{})).setSession(StringCodec.decode(new byte[]{}, new byte[]{})).setExtra(str).build().send();
        } else {
            LogHelper.logDetailDefault(StringCodec.decode(new byte[]{}, new byte[]{}) + str, null, 2, null);
        }
        // Returns the base result, which is false by default, so WebView may still handle the
        // message itself.
        return super.onConsoleMessage(message);
    }

    // Consumes the dialog without showing it.
    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        Preconditions.checkNotNullParameter(webView, StringCodec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(str, StringCodec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(str2, StringCodec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(jsResult, StringCodec.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    // Consumes the dialog without showing it.
    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        Preconditions.checkNotNullParameter(webView, StringCodec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(str, StringCodec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(str2, StringCodec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(jsResult, StringCodec.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int i) {
        Preconditions.checkNotNullParameter(view, StringCodec.decode(new byte[]{}, new byte[]{}));
        // Passes the load progress, which WebChromeClient reports from 0 to 100, to the listener's
        // onHttpStatus before the default handling. When there is no listener, the call is
        // skipped.
        PageEventListener pageEventListener = this.progressListener;
        if (pageEventListener != null) {
            pageEventListener.onHttpStatus(view, i);
        }
        super.onProgressChanged(view, i);
    }

    /**
     * Only defers to WebChromeClient; the page title is not used here.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Only defers to WebChromeClient, so custom views such as fullscreen video get the default
     * handling.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
