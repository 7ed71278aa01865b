/*
 * Handles a page's request to open a new window by handing WebView a throwaway popup view. That
 * view's PopupWebViewClient forwards each navigation to the main QMUIWebView, so the content opens
 * in place rather than in a separate window.
 */
package com.brilaria.lazyprofit.activity;

import app.codec.Codec;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import intrinsics.Preconditions;

public final class PopupChromeClient extends WebChromeClient {
    public final QMUIWebView webView;

    public PopupChromeClient(QMUIWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Preconditions.checkParameterIsNotNull(view, Codec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(resultMsg, Codec.decode(new byte[]{}, new byte[]{}));

        // Hand out a throwaway web view whose navigations are redirected to the main one
        WebView popupView = new WebView(view.getContext());
        popupView.setWebViewClient(new PopupWebViewClient(this.webView));
        // resultMsg.obj is expected to be a WebView.WebViewTransport. Setting the popup on it and
        // sending the message lets WebView attach the new window, and returning true reports that
        // a window was supplied.
        Object obj = resultMsg.obj;
        Preconditions.checkNotNull(obj, Codec.decode(new byte[]{}, new byte[]{}));
        ((WebView.WebViewTransport) obj).setWebView(popupView);
        resultMsg.sendToTarget();
        return true;
    }
}
