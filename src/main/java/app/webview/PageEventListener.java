/*
 * Callbacks through which the WebView client reports page lifecycle and errors, and asks whether
 * to block a navigation.
 */
package app.webview;

import android.webkit.WebView;

public interface PageEventListener {
    void onPageDone(WebView webView, String str);

    void onError(int i, String str, String str2);

    void onPageStart(String str, WebView webView);

    void onHttpStatus(WebView webView, int i);

    boolean shouldBlock(String str);
}
