/*
 * Shows one web page under a top bar. Companion.start launches it with a URL and title as intent
 * extras. setupViews reads a title and URL from the extras under titleExtra and urlExtra, styles
 * the bar, configures the WebView, and attaches LoadingWebViewClient and PopupChromeClient before
 * loading. Back presses walk the WebView history first, and onDestroy detaches the WebView and
 * tears it down.
 */
package com.brilaria.lazyprofit.activity;

import app.binding.WebPageBinding;
import bundles.BundleBuilder;
import app.codec.Codec;
import app.core2.ResIdsA;
import app.core2.ResIdsC;
import style.WindowStyler;
import app.json.DeviceInfo;
import app.ui.BindingActivity;

import app.pair.FeatureFlags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import intrinsics.Preconditions;

public final class WebActivity extends BindingActivity<WebPageBinding> {
    /**
     * Extra keys that setupViews uses to look up the page URL and title.
     */
    public static final String urlExtra = Codec.decode(new byte[]{}, new byte[]{});
    public static final String titleExtra = Codec.decode(new byte[]{}, new byte[]{});
    public static final Companion companion = new Companion(null);

    /**
     * Handler for the top bar's image button; it finishes the activity directly, without walking
     * the web history as the back key does.
     */
    public static final void onCloseClicked(WebActivity activity, View view) {
        Preconditions.checkParameterIsNotNull(activity, Codec.decode(new byte[]{}, new byte[]{}));

        activity.finish();
    }

    @Override
    public WebPageBinding createBinding(LayoutInflater inflater) {
        Preconditions.checkParameterIsNotNull(inflater, Codec.decode(new byte[]{}, new byte[]{}));

        WebPageBinding inflate = WebPageBinding.inflate(inflater);
        Preconditions.checkExpressionValueIsNotNull(inflate, Codec.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void setupViews(WebPageBinding binding, Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(binding, Codec.decode(new byte[]{}, new byte[]{}));
        WindowStyler.prepareWindow(this);
        WindowStyler.styleWindow(this);
        QMUITopBar qMUITopBar = binding.topBar;
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or missing title falls back to an empty string, so Ij1 is never
        // handed null.
        String string = extras != null ? extras.getString(titleExtra) : null;
        if (string == null) {
            string = "";
        }
        Preconditions.checkExpressionValueIsNotNull(string, Codec.decode(new byte[]{}, new byte[]{}));
        lIlIlLlI.Lll111J_2 titleView = qMUITopBar.Ij1(string);
        titleView.setTextColor(Jllljjj.JJJL_2.j11ijIJi(this, ResIdsA.idPrimary));
        titleView.setTextSize(DeviceInfo.INSTANCE.dpToPx(19.0f));
        // 16 is Gravity.CENTER_VERTICAL, so the title is centred vertically in the bar.
        qMUITopBar.setTitleGravity(16);
        JiI1JiL.lJLlIllJj_2 imageButton = qMUITopBar.iIlL1j1li();
        imageButton.setImageResource(ResIdsC.dimenPrimary);
        imageButton.setOnClickListener(v -> onCloseClicked(this, v));
        QMUIWebView qMUIWebView = binding.webView;
        WebSettings settings = qMUIWebView.getSettings();
        Preconditions.checkExpressionValueIsNotNull(settings, Codec.decode(new byte[]{}, new byte[]{}));
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        // Multiple-window support, together with setJavaScriptCanOpenWindowsAutomatically below,
        // routes new-window requests to PopupChromeClient.onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT, the normal cache policy.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW.
        settings.setMixedContentMode(0);
        // Both clients are set before loadUrl, so the first page already gets the loading state
        // and the popup handling.
        qMUIWebView.setWebViewClient(new LoadingWebViewClient(binding, this));
        qMUIWebView.setWebChromeClient(new PopupChromeClient(qMUIWebView));
        Bundle extras2 = getIntent().getExtras();
        String string2 = extras2 != null ? extras2.getString(urlExtra) : null;
        // If the URL extra is missing or empty, nothing is loaded and the screen keeps only the
        // top bar and an empty page.
        if (!(string2 == null || string2.length() == 0)) {
            qMUIWebView.loadUrl(string2);
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = ((WebPageBinding) getBinding()).webView;
        Preconditions.checkExpressionValueIsNotNull(webView, Codec.decode(new byte[]{}, new byte[]{}));
        // While the WebView has history, back steps through it. Only once there is none does the
        // default back handling run.
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        QMUIWebView it = ((WebPageBinding) getBinding()).webView;
        ViewParent parent = it.getParent();
        Preconditions.checkExpressionValueIsNotNull(parent, Codec.decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(parent, Codec.decode(new byte[]{}, new byte[]{}));
        // Detach the web view before tearing it down
        ((ViewGroup) parent).removeView(it);
        // After detaching, loading is stopped, JavaScript is switched off, and history and child
        // views are cleared before destroy. super.onDestroy runs only after this teardown.
        it.stopLoading();
        it.getSettings().setJavaScriptEnabled(false);
        it.clearHistory();
        it.clearView();
        it.removeAllViews();
        it.destroy();
        super.onDestroy();
    }

    /**
     * Launch helper holding no state; the marker constructor just delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Context and url are null-checked, but title is not and goes into the extras as given.
         */
        public final void start(Context context, String url, String title) {
            Preconditions.checkParameterIsNotNull(context, Codec.decode(new byte[]{}, new byte[]{}));
            Preconditions.checkParameterIsNotNull(url, Codec.decode(new byte[]{}, new byte[]{}));

            Intent intent = new Intent(context, WebActivity.class);
            // The URL and title are packed into one bundle on an explicit intent for WebActivity.
            intent.putExtras(BundleBuilder.bundleOf(FeatureFlags.pairOf(Codec.decode(new byte[]{}, new byte[]{}), url), FeatureFlags.pairOf(Codec.decode(new byte[]{}, new byte[]{}), title)));
            context.startActivity(intent);
        }
    }
}
