/*
 * Stands in as the client of a popup WebView and sends each URL the popup tries to open to the
 * main QMUIWebView.
 */
package com.brilaria.lazyprofit.activity;

import app.codec.Codec;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import intrinsics.Preconditions;

public final class PopupWebViewClient extends WebViewClient {
    public final QMUIWebView webView;

    public PopupWebViewClient(QMUIWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Preconditions.checkParameterIsNotNull(view, Codec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(request, Codec.decode(new byte[]{}, new byte[]{}));

        // Load the popup's URL in the main web view instead
        QMUIWebView target = this.webView;
        // Returning true cancels the navigation in the popup itself, so the URL reaches the main
        // view only through this loadUrl.
        target.loadUrl(request.getUrl().toString());
        return true;
    }
}
