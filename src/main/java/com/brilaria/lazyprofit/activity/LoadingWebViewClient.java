/*
 * Drives the loading state of a web page screen. When a page starts, the binding's emptyView is
 * put into its loading mode with the activity's loading text, and when the page finishes a delayed
 * task clears it through hideLoading. The JJJL_2 hooks are called first, so the base behaviour
 * still runs.
 */
package com.brilaria.lazyprofit.activity;

import app.binding.WebPageBinding;
import app.codec.Codec;
import app.core2.StringIds;

import android.graphics.Bitmap;
import android.webkit.WebView;

import ii11LijJj.JJJL_2;

import intrinsics.Preconditions;

public final class LoadingWebViewClient extends JJJL_2 {
    public final WebPageBinding binding;
    public final WebActivity activity;

    public LoadingWebViewClient(WebPageBinding binding, WebActivity activity) {
        super(true, true);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebPageBinding binding = this.binding;
        // The clear is posted on emptyView with a 600 ms delay instead of running at once. The
        // binding is copied to a local first, so the lambda captures that reference rather than
        // this client.
        binding.emptyView.postDelayed(() -> hideLoading(binding), 600L);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Show the loading state until the page finishes
        this.binding.emptyView.lj(true, activity.getString(StringIds.loadingText), null, null, null);
    }

    public static final void hideLoading(WebPageBinding binding) {
        Preconditions.checkParameterIsNotNull(binding, Codec.decode(new byte[]{}, new byte[]{}));
        binding.emptyView.ILLlI();
    }
}
