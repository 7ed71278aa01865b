/*
 * Hosts a pooled web view that loads a page URL built from the fragment arguments, attaches a
 * JavaScript bridge with two plugins and a purchase bridge, and shows a loading cover and a
 * fallback layer of controls. onBindingReady runs readArguments, which gets the web view from the
 * pool, adds it to the footer and picks the fallback layer; then initWebView, which creates the
 * view model and helpers, builds the URL, sets up clients and loads; then updateTheme, which shows
 * the cover. The anonymous page listener gets start, done, error and status events and updates
 * static flags that every instance shares. Those flags feed the tracking reports, the bridge's
 * status reporter and the 300 ms delayed hiding of the cover. Back presses and clicks on the
 * fallback layer either reload the built URL or call the optional close callback.
 */
package app.ui3;

import app.binding.ProfileCardBinding;
import app.codec.StringCodec;
import app.color.ColorStateListProvider;
import app.core2.AdSdk;
import app.core2.IntConstantSource;
import app.core2.ResIdsA;
import app.download.VipPurchaseViewModel;
import app.event2.EventBuilder;
import app.event2.LogHelper;
import functions.Accessible;
import functions.ServiceRegistrant;
import app.iap.bridge.IapJsBridge;
import app.iap.bridge.MainThreadPoster;
import app.iap.bridge.TokenStore;
import app.iap.bridge.VipPurchaser;
import app.json.TrackingEventsKt;
import internal.ArityFunction;
import internal.ConstructorMarker;
import app.lang.Preconditions;
import app.provider.ProviderFields;
import core.ExceptionUtil;
import app.runtime.ResultBox;
import kotlin.Unit;
import text.TextUtil;
import app.webview.BridgeWebViewClient;
import app.webview.PageEventListener;
import app.webview.WebViewChromeClient;
import app.webview.WebViewPool;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.brilaria.lazyprofit.web.LpWebView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.alex.alexplugin.AlexChaosPlugin;

public final class WebViewFragment extends ReleasingFragment<ProfileCardBinding> {
    /**
     * Static, so it is shared by every instance: set by the first status value of 80 or more, and
     * cleared on pause, retry and destroy, so each load reports its load time once.
     */
    public static boolean loadedFlag;
    /**
     * Milliseconds of the last checkDebounce call; it starts at 0, so the first call compares
     * against the epoch and returns false.
     */
    public static long lastClickTime;
    public static final String logTag = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final DebounceHelper Companion = new DebounceHelper(null);
    /**
     * Cleared by the first onPageDone in the process and then passed to tracking, so only reports
     * made before any page has finished carry true.
     */
    public static boolean firstLoad = true;
    /**
     * Starts true, is set false by onError, and is set true again by onPageDone when no error has
     * been seen or by the status handler; StatusReporter reads it.
     */
    public static boolean pageFinished = true;
    /**
     * Error code and description joined with no separator, e.g. code -2 and description "timeout"
     * give "-2timeout"; kept for later status reports.
     */
    public static String lastError = "";
    public static String lastFailingUrl = "";
    /**
     * Static and overwritten by buildUrl when the query map holds the matching key, so the value
     * stays set for later instances until another build replaces it.
     */
    public static String pageTag = StringCodec.transform(new byte[]{}, new byte[]{});
    /**
     * A resource id for the content background; 0 means unset, and setupLayout applies it only
     * when it is positive.
     */
    public int backgroundRes;
    public VipPurchaser webHelper;
    /**
     * Supplies the base URL through getDataDir; it is registered as releasable, and both helpers
     * get it in initWebView.
     */
    public VipPurchaseViewModel urlParams;
    public IapJsBridge bridgeHelper;
    public boolean errorShown;
    /**
     * May be null; every caller checks it first, and click handlers read the field at click time,
     * so a later assignment still takes effect for them.
     */
    public Accessible<Unit> onCloseCallback;
    /**
     * Fallback layer shown on error or blank screen: either the binding's own frame or a view
     * inflated from the layout provider.
     */
    public View contentView;
    public IntConstantSource layoutProvider;
    public View closeButton;
    public View retryButton;
    /**
     * Extra query pairs taken from the arguments; null when the argument is missing or is not a
     * HashMap.
     */
    public HashMap<String, String> queryParams;
    /**
     * Destroyed and set to null in onDestroy.
     */
    public JSBuilder chaosBuilder;
    /**
     * Set from the pool in readArguments; the setup, reload and back handling all assume it has
     * been assigned.
     */
    public LpWebView webView;
    /**
     * Per instance, unlike the static flags; it makes the blank monitor start and the delayed
     * cover hide happen once per load, and retry resets it.
     */
    public boolean progressComplete;
    public String pageUrl = "";
    public String extraParam = "";
    /**
     * Result of buildUrl; retry, both reload callbacks and the blank-screen report reuse it rather
     * than building the URL again.
     */
    public String finalUrl = "";

    /**
     * Both the web view client and the chrome client built in setupChaosBuilder forward to this
     * one listener, so startTime and hadError are shared by both event sources for this fragment.
     */
    public final PageEventListener webViewCallback = new PageEventListener() {
        // Set on page start; if another callback arrives before any start, elapsed times are
        // measured from 0 and so equal the current epoch millis.
        public long startTime;
        public boolean hadError;

        @Override
        public void onPageDone(WebView view, String url) {
            Preconditions.checkNotNullParameter(view, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(url, StringCodec.transform(new byte[]{}, new byte[]{}));
            LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + url + WebViewFragment.getFinalUrl(WebViewFragment.this), StringCodec.transform(new byte[]{}, new byte[]{}));
            // WebView progress runs from 0 to 100.
            int progress = view.getProgress();
            LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + progress, StringCodec.transform(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - this.startTime;
            LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + elapsed, StringCodec.transform(new byte[]{}, new byte[]{}));
            DebounceHelper companion = WebViewFragment.Companion;
            WebViewFragment.setFirstLoad(false);
            if (!hadError) {
                WebViewFragment.setPageFinished(true);
            }
            // The 95 threshold accepts loads that finish without reporting exactly 100; the
            // per-instance flag stops a second trigger.
            if (progress >= 95 && !WebViewFragment.getProgressComplete(WebViewFragment.this)) {
                WebViewFragment.setProgressComplete(WebViewFragment.this, true);
                long elapsed2 = System.currentTimeMillis() - this.startTime;
                LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + elapsed2 + StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                LpWebView web = WebViewFragment.getWebView(WebViewFragment.this);
                if (web == null) {
                    Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
                    web = null;
                }
                // The monitor reports back through the BlankMonitorCallback set in
                // setupWebViewSettings.
                web.startBlankMonitor();
                // postDelayedLoad waits a fixed 300 ms; the elapsed time passed here does not
                // change the delay.
                WebViewFragment.postDelayedLoadStatic(WebViewFragment.this, elapsed2);
            }
        }

        @Override
        public void onError(int errorCode, String description, String failingUrl) {
            Preconditions.checkNotNullParameter(description, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(failingUrl, StringCodec.transform(new byte[]{}, new byte[]{}));
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + errorCode + StringCodec.transform(new byte[]{}, new byte[]{}) + description + StringCodec.transform(new byte[]{}, new byte[]{}) + failingUrl, StringCodec.transform(new byte[]{}, new byte[]{}));
            DebounceHelper companion = WebViewFragment.Companion;
            WebViewFragment.setLastFailingUrl(failingUrl);
            WebViewFragment.setLastError(errorCode + "" + description);
            WebViewFragment.setPageFinished(false);
            this.hadError = true;
            WebViewFragment.hideLoadingOnEvent(WebViewFragment.this);
            WebViewFragment.showControls(WebViewFragment.this);
            long elapsed = System.currentTimeMillis() - this.startTime;
            // Still true when the error arrives before any onPageDone in the process.
            boolean isFirst = WebViewFragment.isFirstLoad();
            String current = WebViewFragment.getLastError();
            TrackingEventsKt.reportLongEvent(elapsed, StringCodec.transform(new byte[]{}, new byte[]{}), failingUrl, isFirst, current);
            String pageUrlValue = WebViewFragment.getPageUrl(WebViewFragment.this);
            String current2 = WebViewFragment.getLastError();
            TrackingEventsKt.reportStatus(pageUrlValue, StringCodec.transform(new byte[]{}, new byte[]{}), false, failingUrl, current2);
        }

        @Override
        public void onPageStart(String url, WebView view) {
            Preconditions.checkNotNullParameter(url, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(view, StringCodec.transform(new byte[]{}, new byte[]{}));
            this.startTime = System.currentTimeMillis();
            LogHelper.logNoticeDefault(StringCodec.transform(new byte[]{}, new byte[]{}) + url, null, 2, null);
        }

        @Override
        public void onHttpStatus(WebView view, int statusCode) {
            Preconditions.checkNotNullParameter(view, StringCodec.transform(new byte[]{}, new byte[]{}));
            LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + statusCode, StringCodec.transform(new byte[]{}, new byte[]{}));
            if (statusCode < 80 || WebViewFragment.getLoadedFlag()) {
                return;
            }
            long elapsed = System.currentTimeMillis() - this.startTime;
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + statusCode + StringCodec.transform(new byte[]{}, new byte[]{}) + elapsed + StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
            DebounceHelper companion = WebViewFragment.Companion;
            // Set before the error check, so a load that failed also blocks later reports until
            // pause, retry or destroy clears it.
            WebViewFragment.setLoadedFlag(true);
            if (this.hadError) {
                return;
            }
            // Notifies the activity listener and sends the load-time and mapping reports, then
            // marks the page finished.
            WebViewFragment.reportLoadTime(WebViewFragment.this, elapsed);
            WebViewFragment.setPageFinished(true);
        }

        @Override
        public boolean shouldBlock(String url) {
            Preconditions.checkNotNullParameter(url, StringCodec.transform(new byte[]{}, new byte[]{}));
            return false;
        }
    };

    public final Accessible<Unit> getOnCloseCallback() {
        return onCloseCallback;
    }

    /**
     * Holds no state of its own; it reads and writes the static lastClickTime.
     */
    public static final class DebounceHelper {

        public DebounceHelper() {
        }

        public DebounceHelper(ConstructorMarker marker) {
            this();
        }

        // True when called again within one second of the previous call.
        public final boolean checkDebounce() {
            // The timestamp is updated on every call, so calls 900 ms apart keep returning true.
            // For example, a previous call at 10000 and this one at 10800 gives 800 <= 1000, which
            // is true.
            long now = System.currentTimeMillis();
            boolean isDoubleClick = now - WebViewFragment.getLastClickTime() <= 1000L;
            WebViewFragment.setLastClickTime(now);
            return isDoubleClick;
        }

        public final String getTag() {
            return WebViewFragment.getPageTag();
        }
    }

    /**
     * These static accessors work on process-wide fields, so all instances and the inner listeners
     * read and write the same values.
     */
    public static final String getLastError() {
        return lastError;
    }

    public static final void setLastError(String value) {
        lastError = value;
    }

    public static final String getLastFailingUrl() {
        return lastFailingUrl;
    }

    public static final void setLastFailingUrl(String value) {
        lastFailingUrl = value;
    }

    public static final String getPageTag() {
        return pageTag;
    }

    public static final boolean isPageFinished() {
        return pageFinished;
    }

    public static final void setPageFinished(boolean value) {
        pageFinished = value;
    }

    public static final long getLastClickTime() {
        return lastClickTime;
    }

    public static final void setLastClickTime(long value) {
        lastClickTime = value;
    }

    public static final boolean getLoadedFlag() {
        return loadedFlag;
    }

    public static final void setLoadedFlag(boolean value) {
        loadedFlag = value;
    }

    public static final boolean isFirstLoad() {
        return firstLoad;
    }

    public static final void setFirstLoad(boolean value) {
        firstLoad = value;
    }

    /**
     * Static bridges let the listener, lambdas and local classes reach instance fields and methods
     * of a given fragment.
     */
    public static final boolean getProgressComplete(WebViewFragment webViewFragment) {
        return webViewFragment.progressComplete;
    }

    public static final void setProgressComplete(WebViewFragment webViewFragment, boolean value) {
        webViewFragment.progressComplete = value;
    }

    public static final String getPageUrl(WebViewFragment webViewFragment) {
        return webViewFragment.pageUrl;
    }

    public static final String getFinalUrl(WebViewFragment webViewFragment) {
        return webViewFragment.finalUrl;
    }

    public static final LpWebView getWebView(WebViewFragment webViewFragment) {
        return webViewFragment.webView;
    }

    public static final void reportLoadTime(WebViewFragment webViewFragment, long loadTime) {
        webViewFragment.reportPageLoad(loadTime);
    }

    public static final void postDelayedLoadStatic(WebViewFragment webViewFragment, long loadTime) {
        webViewFragment.postDelayedLoad(loadTime);
    }

    /**
     * Target of the delayed post from postDelayedLoad; it runs on the main thread.
     */
    public static final void hideLoadingOnMain(WebViewFragment webViewFragment) {
        Preconditions.checkNotNullParameter(webViewFragment, StringCodec.transform(new byte[]{}, new byte[]{}));
        webViewFragment.hideLoading();
    }

    public static final void hideLoadingOnEvent(WebViewFragment webViewFragment) {
        webViewFragment.hideLoading();
    }

    public static final void showControls(WebViewFragment webViewFragment) {
        webViewFragment.showLayoutControls();
    }

    /**
     * registerApi and the onResume purchase call receive the value present at that moment, so set
     * this before onBindingReady and onResume.
     */
    public final void setOnCloseCallback(Accessible<Unit> callback) {
        this.onCloseCallback = callback;
    }

    /**
     * Takes effect only when set before readArguments runs, which is when setupLayout reads it.
     */
    public final void setLayoutProvider(IntConstantSource provider) {
        this.layoutProvider = provider;
    }

    /**
     * Chooses the fallback layer and its retry and close views, sets the content background, and
     * wires the footer text to the error click.
     */
    public final void setupLayout(ProfileCardBinding binding) {
        IntConstantSource provider = this.layoutProvider;
        if (provider == null) {
            // Falls back to the SDK-wide provider when none was set on this fragment.
            provider = AdSdk.builder.getInstance().getLayoutProvider();
        }
        if (provider == null) {
            // With no provider, the binding's frame is the fallback layer, titleText acts as retry
            // and statusText acts as close.
            this.contentView = binding.frame;
            this.retryButton = binding.titleText;
            this.closeButton = binding.statusText;
        } else {
            LayoutInflater layoutInflater = getLayoutInflater();
            // The provider gives the layout resource through getOrderStatus; getTabCount and
            // getPageSize give the ids of the retry and close views inside it.
            int layoutRes = provider.getOrderStatus();
            this.contentView = layoutInflater.inflate(layoutRes, null);
            // -1 is MATCH_PARENT for both width and height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            View view = this.contentView;
            if (view != null) {
                view.setLayoutParams(params);
            }
            View view2 = this.contentView;
            if (view2 != null) {
                // 8 is View.GONE; the layer stays hidden until showLayoutControls.
                view2.setVisibility(8);
            }
            binding.getRoot().addView(this.contentView);
            View view3 = this.contentView;
            this.retryButton = view3 != null ? view3.findViewById(provider.getTabCount()) : null;
            View view4 = this.contentView;
            this.closeButton = view4 != null ? view4.findViewById(provider.getPageSize()) : null;
        }
        Integer contentBackground = AdSdk.builder.getInstance().getBackgroundColor();
        int res = this.backgroundRes;
        // Priority is the fragment's own resource, then a positive SDK background, then opaque
        // white (-1 is 0xFFFFFFFF). For example, backgroundRes 0 with a null SDK value gives
        // white.
        if (res > 0) {
            binding.content.setBackgroundResource(res);
        } else if (contentBackground != null && contentBackground.intValue() > 0) {
            binding.content.setBackgroundResource(contentBackground);
        } else {
            binding.content.setBackgroundColor(-1);
        }
        // Clicking the footer text hides the cover and calls the close callback.
        binding.footerText.setOnClickListener(v -> handleErrorClick(WebViewFragment.this, v));
    }

    public final void setBackgroundRes(int res) {
        this.backgroundRes = res;
    }

    /**
     * Shows the loading cover and styles it. It does nothing when the cover is already visible or
     * the binding is missing, because isLayoutVisible returns true in both cases.
     */
    public final void updateTheme() {
        if (isLayoutVisible()) {
            return;
        }
        ProfileCardBinding binding = this.binding;
        ViewGroup viewGroup = binding != null ? binding.content : null;
        if (viewGroup != null) {
            // 0 is View.VISIBLE.
            viewGroup.setVisibility(0);
        }
        // The outcome holds either the result or the caught failure.
        Object outcome;
        // Failures, for example requireContext throwing when detached, are caught and logged
        // rather than thrown to the caller.
        try {
            Integer theme = AdSdk.builder.getInstance().getTextColor();
            Unit unit = null;
            // A positive SDK text colour is used as the colour-state resource; otherwise
            // ResIdsA.idSecondary is used. Each branch also sets its own animation.
            if (theme != null && theme.intValue() > 0) {
                ProfileCardBinding binding2 = this.binding;
                if (binding2 != null) {
                    TextView textView = binding2.buttonText;
                    if (textView != null) {
                        textView.setTextColor(ColorStateListProvider.getColorStateList(requireContext(), theme.intValue()));
                    }
                }
                ProfileCardBinding binding3 = this.binding;
                if (binding3 != null) {
                    LottieAnimationView animation = binding3.animation;
                    if (animation != null) {
                        animation.setAnimation(StringCodec.transform(new byte[]{}, new byte[]{}));
                        unit = Unit.INSTANCE;
                    }
                }
            } else {
                ProfileCardBinding binding4 = this.binding;
                if (binding4 != null) {
                    TextView textView2 = binding4.buttonText;
                    if (textView2 != null) {
                        textView2.setTextColor(ColorStateListProvider.getColorStateList(requireContext(), ResIdsA.idSecondary));
                    }
                }
                ProfileCardBinding binding5 = this.binding;
                if (binding5 != null) {
                    LottieAnimationView animation2 = binding5.animation;
                    if (animation2 != null) {
                        animation2.setAnimation(StringCodec.transform(new byte[]{}, new byte[]{}));
                        unit = Unit.INSTANCE;
                    }
                }
            }
            // unit stays null when the animation view is missing; only the failure side of the
            // outcome is examined afterwards.
            outcome = ResultBox.box(unit);
        } catch (Throwable th) {
            outcome = ResultBox.box(ExceptionUtil.createFailure(th));
        }
        Throwable error = ResultBox.exceptionOrNull(outcome);
        if (error != null) {
            error.printStackTrace();
            LogHelper.logNoticeDefault(StringCodec.transform(new byte[]{}, new byte[]{}) + error.getMessage(), null, 2, null);
        }
    }

    /**
     * Order matters: urlParams must exist before both helpers and buildUrl, bridgeHelper before
     * setupChaosBuilder registers the API, and the clients before loadUrl so the listener sees the
     * page start. webView must already come from readArguments.
     */
    public final void initWebView() {
        VipPurchaseViewModel viewModel = new VipPurchaseViewModel();
        // Ties the view model's release to the base fragment's lifecycle.
        addReleasable(viewModel);
        this.urlParams = viewModel;
        boolean enabled = VipPurchaser.enabled;
        FragmentActivity activity = requireActivity();
        Preconditions.checkNotNullExpressionValue(activity, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.webHelper = new VipPurchaser(activity, this.urlParams);
        Object jsBuilder2 = IapJsBridge.Companion;
        FragmentActivity activity2 = requireActivity();
        Preconditions.checkNotNullExpressionValue(activity2, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.bridgeHelper = new IapJsBridge(activity2, this.urlParams);
        this.finalUrl = buildUrl();
        setupWebViewSettings();
        setupChaosBuilder();
        LpWebView web = this.webView;
        if (web == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web = null;
        }
        web.loadUrl(this.finalUrl);
    }

    /**
     * Builds the base URL, then an optional pageUrl part, then an optional extraParam part, then
     * the query pairs. The separators come from encoded strings.
     */
    public final String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        VipPurchaseViewModel viewModel = this.urlParams;
        String baseUrl;
        // A missing view model or base URL gives an empty base, so the result may hold only the
        // appended parts.
        if (viewModel == null || (baseUrl = viewModel.getDataDir()) == null) {
            baseUrl = "";
        }
        urlBuilder.append(baseUrl);
        if (this.pageUrl.length() > 0) {
            urlBuilder.append(StringCodec.transform(new byte[]{}, new byte[]{}));
            urlBuilder.append(StringCodec.transform(new byte[]{}, new byte[]{}) + this.pageUrl);
        }
        if (this.extraParam.length() > 0) {
            // Without pageUrl, extraParam is added only when the builder does not already contain
            // the checked marker; with pageUrl it is always added.
            if (this.pageUrl.length() == 0) {
                if (!TextUtil.contains(urlBuilder, StringCodec.transform(new byte[]{}, new byte[]{}), false, 2, null)) {
                    urlBuilder.append(StringCodec.transform(new byte[]{}, new byte[]{}));
                    urlBuilder.append(StringCodec.transform(new byte[]{}, new byte[]{}) + this.extraParam);
                }
            } else {
                urlBuilder.append(StringCodec.transform(new byte[]{}, new byte[]{}) + this.extraParam);
            }
        }
        Map<String, String> paramsMap = this.queryParams;
        if (paramsMap != null) {
            // The separator before the pairs depends only on whether both pageUrl and extraParam
            // are empty.
            urlBuilder.append(this.extraParam.length() == 0 && this.pageUrl.length() == 0 ? StringCodec.transform(new byte[]{}, new byte[]{}) : StringCodec.transform(new byte[]{}, new byte[]{}));
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // Keys and values are appended without URL encoding, and their order follows
                // HashMap iteration, not the order they were inserted.
                urlBuilder.append(entry.getKey() + "=" + entry.getValue() + "&");
                if (Preconditions.areEqual(entry.getKey(), StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    // Side effect: when the special key is present, its value chooses one of two
                    // static page tags, which reportPageLoad later sends.
                    pageTag = Preconditions.areEqual(entry.getValue(), StringCodec.transform(new byte[]{}, new byte[]{})) ? StringCodec.transform(new byte[]{}, new byte[]{}) : StringCodec.transform(new byte[]{}, new byte[]{});
                }
            }
            // When the text ends with the checked suffix, exactly one character is removed,
            // trimming the separator the last pair left behind.
            if (TextUtil.endsWith(urlBuilder, StringCodec.transform(new byte[]{}, new byte[]{}), false, 2, null)) {
                urlBuilder.deleteCharAt(urlBuilder.length() - 1);
            }
        }
        String result = urlBuilder.toString();
        Preconditions.checkNotNullExpressionValue(result, StringCodec.transform(new byte[]{}, new byte[]{}));
        LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + result, logTag);
        return result;
    }

    public final void postDelayedLoad(long loadTime) {
        // Waits a fixed 300 ms after the page reaches the progress threshold before hiding the
        // cover; loadTime does not change the delay.
        MainThreadPoster.INSTANCE.postDelayed(() -> hideLoadingOnMain(WebViewFragment.this), 300L);
    }

    /**
     * Hides the cover only when it is shown; with no binding the view lookup gives null and
     * nothing happens.
     */
    public final void hideLoading() {
        if (isLayoutVisible()) {
            ProfileCardBinding binding = this.binding;
            ViewGroup viewGroup = binding != null ? binding.content : null;
            if (viewGroup != null) {
                viewGroup.setVisibility(8);
            }
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void setupWebViewSettings() {
        LpWebView web = this.webView;
        if (web == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web = null;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Preconditions.checkNotNullExpressionValue(viewLifecycleOwner, StringCodec.transform(new byte[]{}, new byte[]{}));
        web.setLifecycleOwner(viewLifecycleOwner);
        WebView web2 = this.webView;
        if (web2 == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web2 = null;
        }
        // 0 is fully transparent, so the content background shows through until the page paints.
        web2.setBackgroundColor(0);
        LpWebView web3 = this.webView;
        if (web3 == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web3 = null;
        }
        web3.setBlankMonitorCallback(new LpWebView.BlankMonitorCallback() {
            // Shows the fallback controls and reports a status with the built URL, passing true
            // where the error path passes false.
            public static final void reportBlankScreen(WebViewFragment webViewFragment) {
                Preconditions.checkNotNullParameter(webViewFragment, StringCodec.transform(new byte[]{}, new byte[]{}));
                LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                WebViewFragment.showControls(webViewFragment);
                String pageUrl = WebViewFragment.getPageUrl(webViewFragment);
                String finalUrl = WebViewFragment.getFinalUrl(webViewFragment);
                TrackingEventsKt.reportStatus(pageUrl, StringCodec.transform(new byte[]{}, new byte[]{}), true, finalUrl, StringCodec.transform(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onBlankScreen() {
                MainThreadPoster poster = MainThreadPoster.INSTANCE;
                WebViewFragment fragment = WebViewFragment.this;
                poster.post(() -> reportBlankScreen(fragment));
            }
        });
    }

    @Override
    public ProfileCardBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter(inflater, StringCodec.transform(new byte[]{}, new byte[]{}));
        ProfileCardBinding profileCardBindingInflate = ProfileCardBinding.inflate(inflater);
        Preconditions.checkNotNullExpressionValue(profileCardBindingInflate, StringCodec.transform(new byte[]{}, new byte[]{}));
        return profileCardBindingInflate;
    }

    /**
     * Makes the fallback layer visible and wires its buttons. Calling it again replaces the
     * listeners rather than adding more.
     */
    public final void showLayoutControls() {
        View view = this.contentView;
        if (view != null) {
            view.setVisibility(0);
        }
        View view2 = this.closeButton;
        if (view2 != null) {
            view2.setOnClickListener(v -> WebViewFragment.handleCloseClick(WebViewFragment.this, v));
        }
        View view3 = this.retryButton;
        if (view3 != null) {
            view3.setOnClickListener(v -> WebViewFragment.handleRetryClick(WebViewFragment.this, v));
        }
        ProfileCardBinding binding = this.binding;
        if (binding != null) {
            ImageView avatar = binding.avatar;
            if (avatar != null) {
                // The avatar calls the close callback and then hides the frame.
                avatar.setOnClickListener(v -> WebViewFragment.handleBackButtonClick(WebViewFragment.this, v));
            }
        }
    }

    /**
     * Must run before initWebView: it sets pageUrl, extraParam and queryParams, which buildUrl
     * reads, and assigns the pooled web view that the later setup uses.
     */
    public final void readArguments(ProfileCardBinding binding) {
        Bundle bundle = getArguments();
        LpWebView view = null;
        String string = bundle != null ? bundle.getString(StringCodec.transform(new byte[]{}, new byte[]{})) : null;
        // A missing bundle or key becomes an empty string, and buildUrl then skips that part.
        this.pageUrl = string == null ? "" : string;
        String extra = bundle != null ? bundle.getString(StringCodec.transform(new byte[]{}, new byte[]{})) : null;
        this.extraParam = extra != null ? extra : "";
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable(StringCodec.transform(new byte[]{}, new byte[]{}));
        } else {
            serializable = null;
        }
        this.queryParams = serializable instanceof HashMap ? (HashMap) serializable : null;
        WebViewPool pool = WebViewPool.Companion.getInstance();
        FragmentActivity activity = requireActivity();
        Preconditions.checkNotNullExpressionValue(activity, StringCodec.transform(new byte[]{}, new byte[]{}));
        // The pool hands out a web view for this activity; it fills the footer.
        LpWebView obtained = pool.obtain(activity);
        this.webView = obtained;
        RelativeLayout footer = binding.footer;
        if (obtained == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
        } else {
            view = obtained;
        }
        footer.addView(view, new RelativeLayout.LayoutParams(-1, -1));
        // Run after the web view is added, so an inflated fallback layer is added to the root
        // after the footer's content.
        setupLayout(binding);
    }

    /**
     * Serves as the test for whether the cover is showing; it counts a missing binding or content
     * view as visible.
     */
    public final boolean isLayoutVisible() {
        ProfileCardBinding binding = this.binding;
        return binding == null || binding.content == null || binding.content.getVisibility() == 0;
    }

    /**
     * The activity is captured now, and notifying it is posted to the main thread; tracking gets
     * an empty error string for a successful load.
     */
    public final void reportPageLoad(long loadTime) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MainThreadPoster.INSTANCE.post(() -> notifyActivity(activity));
        }
        TrackingEventsKt.reportLongEvent(loadTime, StringCodec.transform(new byte[]{}, new byte[]{}), this.finalUrl, firstLoad, "");
        TrackingEventsKt.reportMapped(this.pageUrl, pageTag);
    }

    @SuppressLint({"JavascriptInterface"})
    public final void setupChaosBuilder() {
        JSBuilder jSBuilder = new JSBuilder();
        this.chaosBuilder = jSBuilder;
        Preconditions.checkNotNull(jSBuilder);
        LpWebView web = this.webView;
        if (web == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web = null;
        }
        jSBuilder.setWebView(web).setActivity(requireActivity()).setWebViewClient(new BridgeWebViewClient(this.webViewCallback)).setWebViewChrome(new WebViewChromeClient(this.webViewCallback)).registerChaosPlugIn(StringCodec.transform(new byte[]{}, new byte[]{}), IAPPlugin.class).registerChaosPlugIn(StringCodec.transform(new byte[]{}, new byte[]{}), AlexChaosPlugin.class).buider();
        IapJsBridge bridgeHelper = this.bridgeHelper;
        if (bridgeHelper != null) {
            // Reload callback with no arguments; it reads finalUrl when invoked, so it loads
            // whatever URL was last built.
            final class ReloadOnRetry extends ArityFunction implements Accessible {
                public ReloadOnRetry() {
                    super(0);
                }

                public final void reload() {
                    WebView webView = WebViewFragment.getWebView(WebViewFragment.this);
                    if (webView == null) {
                        Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
                        webView = null;
                    }
                    webView.loadUrl(WebViewFragment.getFinalUrl(WebViewFragment.this));
                }

                @Override
                public Object invoke() {
                    reload();
                    return Unit.INSTANCE;
                }
            }
            // Callback with one argument for the bridge's success flag; a null argument would
            // throw while unboxing to boolean.
            final class StatusReporter extends ArityFunction implements ServiceRegistrant {
                public StatusReporter() {
                    super(1);
                }

                public final void report(boolean success) {
                    String statusMessage;
                    // The first message is chosen only when success is true and no error has
                    // cleared pageFinished. For example, success true after an onError gives the
                    // second message.
                    if (success && WebViewFragment.isPageFinished()) {
                        statusMessage = StringCodec.transform(new byte[]{}, new byte[]{});
                    } else {
                        statusMessage = StringCodec.transform(new byte[]{}, new byte[]{});
                    }
                    LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + statusMessage + StringCodec.transform(new byte[]{}, new byte[]{}) + success + StringCodec.transform(new byte[]{}, new byte[]{}) + WebViewFragment.isPageFinished() + StringCodec.transform(new byte[]{}, new byte[]{}) + WebViewFragment.getLastFailingUrl() + StringCodec.transform(new byte[]{}, new byte[]{}) + WebViewFragment.getLastError(), StringCodec.transform(new byte[]{}, new byte[]{}));
                    String statusMessage2 = StringCodec.transform(new byte[]{}, new byte[]{}) + success + StringCodec.transform(new byte[]{}, new byte[]{}) + WebViewFragment.isPageFinished() + StringCodec.transform(new byte[]{}, new byte[]{}) + WebViewFragment.getLastError();
                    // The third argument is false for every call from here; the last failing URL
                    // and error come from the static fields.
                    TrackingEventsKt.reportStatus(WebViewFragment.getPageUrl(WebViewFragment.this), statusMessage, false, WebViewFragment.getLastFailingUrl(), statusMessage2);
                }

                @Override
                public Object invoke(Object value) {
                    report((Boolean) value);
                    return Unit.INSTANCE;
                }
            }
            bridgeHelper.registerApi(this.chaosBuilder, this.pageUrl, this.onCloseCallback, new ReloadOnRetry(), new StatusReporter());
        }
    }

    /**
     * Handles back in priority order: a progress dialog is showing, then web history exists, then
     * the cover is showing, and otherwise the page is asked through JavaScript whether to close.
     */
    public final void handleBackPress() {
        IapJsBridge iapJsBridge = this.bridgeHelper;
        Dialog progressDialog;
        // While the purchase progress dialog is showing, back is consumed and nothing else
        // happens.
        if (iapJsBridge != null && (progressDialog = iapJsBridge.getProgressDialog()) != null && progressDialog.isShowing()) {
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
            return;
        }
        LpWebView web = this.webView;
        WebView webView = null;
        if (web == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web = null;
        }
        if (web.canGoBack()) {
            LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
            WebView webView2 = this.webView;
            if (webView2 == null) {
                Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            } else {
                webView = webView2;
            }
            webView.goBack();
            return;
        }
        LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
        LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}) + isLayoutVisible(), logTag);
        // With the cover up there is no page to go back through, so the cover is hidden and the
        // close callback runs.
        if (isLayoutVisible()) {
            LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
            hideLoading();
            Accessible<Unit> accessible = this.onCloseCallback;
            if (accessible != null) {
                accessible.invoke();
            }
            return;
        }
        LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
        WebView webView3 = this.webView;
        if (webView3 == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
        } else {
            webView = webView3;
        }
        final ValueCallback callback = new ValueCallback<String>() {
            // evaluateJavascript hands the result back as JSON text, so the comparison is made
            // against that serialized form.
            public final String lastValue = StringCodec.transform(new byte[]{}, new byte[]{});

            @Override
            public void onReceiveValue(String value) {
                Preconditions.checkNotNullParameter(value, StringCodec.transform(new byte[]{}, new byte[]{}));
                LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + this.lastValue + StringCodec.transform(new byte[]{}, new byte[]{}) + value, StringCodec.transform(new byte[]{}, new byte[]{}));
                // The close callback runs only when the script result differs from the stored
                // value.
                if (!Preconditions.areEqual(this.lastValue, value)) {
                    Accessible<Unit> onCloseCallback = WebViewFragment.this.getOnCloseCallback();
                    if (onCloseCallback != null) {
                        onCloseCallback.invoke();
                    }
                }
            }
        };
        webView.evaluateJavascript(StringCodec.transform(new byte[]{}, new byte[]{}), callback);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        VipPurchaser vipPurchaser = this.webHelper;
        if (vipPurchaser != null) {
            String str = this.pageUrl;
            IapJsBridge iapJsBridge = this.bridgeHelper;
            String currentRoomId;
            if (iapJsBridge == null || (currentRoomId = iapJsBridge.getCurrentRoomId()) == null) {
                currentRoomId = "";
            }
            final class ReloadOnResume extends ArityFunction implements Accessible {
                public ReloadOnResume() {
                    super(0);
                }

                public final void reload() {
                    WebView webView = WebViewFragment.getWebView(WebViewFragment.this);
                    if (webView == null) {
                        Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
                        webView = null;
                    }
                    // Reads finalUrl at invocation time, matching ReloadOnRetry.
                    webView.loadUrl(WebViewFragment.getFinalUrl(WebViewFragment.this));
                }

                @Override
                public Object invoke() {
                    reload();
                    return Unit.INSTANCE;
                }
            }
            vipPurchaser.purchase(str, currentRoomId, this.onCloseCallback, new ReloadOnResume());
        }
        new EventBuilder().setSession(StringCodec.transform(new byte[]{}, new byte[]{})).build().build();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Clearing the static flag lets the next status value of 80 or more report a load time
        // again after resume.
        setLoadedFlag(false);
    }

    @Override
    public void onBindingReady(ProfileCardBinding binding, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(binding, StringCodec.transform(new byte[]{}, new byte[]{}));
        readArguments(binding);
        initWebView();
        updateTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JSBuilder jSBuilder = this.chaosBuilder;
        if (jSBuilder != null) {
            jSBuilder.destroy();
        }
        this.chaosBuilder = null;
        TokenStore.INSTANCE.clearToken();
        VipPurchaser.Companion.clearGoodsId();
        setLoadedFlag(false);
        LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
    }

    public static final void handleCloseClick(WebViewFragment webViewFragment, View view) {
        Preconditions.checkNotNullParameter(webViewFragment, StringCodec.transform(new byte[]{}, new byte[]{}));
        Accessible<Unit> onCloseCallback = webViewFragment.onCloseCallback;
        if (onCloseCallback != null) {
            onCloseCallback.invoke();
        }
    }

    /**
     * Resets the per-load flags so the done and status handlers act again, reloads the same URL,
     * shows the cover through updateTheme, and hides the fallback layer.
     */
    public static final void handleRetryClick(WebViewFragment webViewFragment, View view) {
        Preconditions.checkNotNullParameter(webViewFragment, StringCodec.transform(new byte[]{}, new byte[]{}));
        webViewFragment.errorShown = false;
        webViewFragment.progressComplete = false;
        setLoadedFlag(false);
        WebView web = webViewFragment.webView;
        if (web == null) {
            Preconditions.throwUninitializedPropertyAccess(StringCodec.transform(new byte[]{}, new byte[]{}));
            web = null;
        }
        web.loadUrl(webViewFragment.finalUrl);
        webViewFragment.updateTheme();
        View view2 = webViewFragment.contentView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }

    /**
     * Wired to the footer text in setupLayout; it hides the cover before closing.
     */
    public static final void handleErrorClick(WebViewFragment webViewFragment, View view) {
        Preconditions.checkNotNullParameter(webViewFragment, StringCodec.transform(new byte[]{}, new byte[]{}));
        webViewFragment.hideLoading();
        Accessible<Unit> onCloseCallback = webViewFragment.onCloseCallback;
        if (onCloseCallback != null) {
            onCloseCallback.invoke();
        }
    }

    /**
     * The frame is hidden after the callback; when no layout provider is used, that frame is the
     * fallback layer itself.
     */
    public static final void handleBackButtonClick(WebViewFragment webViewFragment, View view) {
        Preconditions.checkNotNullParameter(webViewFragment, StringCodec.transform(new byte[]{}, new byte[]{}));
        Accessible<Unit> onCloseCallback = webViewFragment.onCloseCallback;
        if (onCloseCallback != null) {
            onCloseCallback.invoke();
        }
        ProfileCardBinding binding = webViewFragment.binding;
        FrameLayout frameLayout = binding != null ? binding.frame : null;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
    }

    /**
     * The tracker's listener may be absent, in which case nothing is notified.
     */
    public static final void notifyActivity(FragmentActivity fragmentActivity) {
        Preconditions.checkNotNullParameter(fragmentActivity, StringCodec.transform(new byte[]{}, new byte[]{}));
        ProviderFields providerFields = AdSdk.builder.getAdSdk().getTracker().getListener();
        if (providerFields != null) {
            providerFields.onActivityReady(fragmentActivity);
        }
    }
}
