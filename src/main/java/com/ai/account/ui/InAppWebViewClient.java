/*
 * Keeps each link the page follows inside the same WebView by loading it there and reporting the
 * navigation as handled.
 */
package com.ai.account.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
