/*
 * Shows one web page in a WebView; the page URL arrives as an Intent extra written by
 * Companion.startActivity. onCreate sets the layout, reads the URL, configures the WebView and
 * wires the back button, and only then loads the page. Views are looked up once and kept in
 * viewCache, so findCachedView must only be called after setContentView. The hardware back key
 * walks the WebView history first. onDestroy blanks, clears and destroys the WebView before the
 * activity itself is torn down.
 */
package com.ai.account.ui;

import base.ActivityTracker;
import base.NetworkConfig;

import app.codec.Codec;

import app.login.DrawableIds;
import app.login.LayoutIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WebViewActivity extends ActivityTracker {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps resource id to view. Only non-null lookups are stored, so an id with no view is
     * searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set from the Intent extra in onCreate. It stays null when the extra is absent, and then no
     * page is loaded.
     */
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebView webView = (WebView) findCachedView(DrawableIds.webView);
        WebSettings settings = webView.getSettings();
        // enable js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ((WebView) findCachedView(DrawableIds.webView)).setWebViewClient(new InAppWebViewClient());
        ((WebView) findCachedView(DrawableIds.webView)).setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // getTitleListener is inherited from the base class. When it returns null, page
                // titles are dropped.
                NetworkConfig titleListener = WebViewActivity.this.getTitleListener();
                if (titleListener != null) {
                    titleListener.onTitle(title);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.webViewActivity);
        // The extra key is built by the same Codec call that Companion.startActivity uses, so both
        // sides agree on it.
        url = getIntent().getStringExtra(Codec.transform(new byte[]{}, new byte[]{}));

        // setupWebView runs before loadPage, so the first request already uses these settings and
        // clients.
        setupWebView();
        setupBackButton();
        String str = url;
        if (str != null) {
            loadPage(str);
        }
    }

    @Override
    public void onDestroy() {
        ((WebView) findCachedView(DrawableIds.webView)).loadDataWithBaseURL((String) null, "", Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}), (String) null);
        ((WebView) findCachedView(DrawableIds.webView)).clearHistory();
        ((WebView) findCachedView(DrawableIds.webView)).destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken over, and only while the WebView has history. Any other key,
        // or back on the first page, gets the default handling, which finishes the activity for
        // back.
        if (keyCode != KeyEvent.KEYCODE_BACK || !((WebView) findCachedView(DrawableIds.webView)).canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }

        ((WebView) findCachedView(DrawableIds.webView)).goBack();
        return true;
    }

    public static final void finishOnClick(WebViewActivity activity, View view) {
        activity.finish();
    }

    /**
     * The on-screen back button finishes the activity at once. The hardware key instead steps
     * through page history first.
     */
    public final void setupBackButton() {
        final WebViewActivity activity = this;

        ((ImageButton) this.findViewById(DrawableIds.backButton))
                .setOnClickListener(view -> {
                    finishOnClick(activity, view);
                });
    }

    /**
     * Returns the cached view for id, or looks it up and caches it on the first non-null hit.
     * Returns null when the current layout has no such view.
     */
    public View findCachedView(int id) {
        Integer code = Integer.valueOf(id);
        Map<Integer, View> cache = viewCache;
        View found = cache.get(code);

        if (found == null) {
            View view = findViewById(id);

            if (view != null) {
                cache.put(code, view);
            }

            found = view;
        }

        return found;
    }

    public final void loadPage(String urlParam) {
        ((WebView) findCachedView(DrawableIds.webView)).loadUrl(urlParam);
    }

    public WebViewActivity() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores payUrl under the key that onCreate reads, then starts the activity from context.
         * A null payUrl gives an activity that loads nothing.
         */
        public final void startActivity(Context context, String payUrl) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(Codec.transform(new byte[]{}, new byte[]{}), payUrl);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
