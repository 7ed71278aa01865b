/*
 * Adds blank-screen detection and lifecycle-driven resume, pause and release to a WebView.
 * startBlankMonitor posts one shared lazily created runnable 100 ms later on the view's thread;
 * the runnable starts a worker thread that draws the view into a bitmap and compares sampled rows
 * with the top-left pixel. When every sampled row matches, the result is posted back to the view's
 * thread and sent to the stored callback. Once setLifecycleOwner registers the view, ON_RESUME
 * turns JavaScript and timers on, ON_STOP pauses the view, and ON_DESTROY unregisters it and
 * returns it to the pool.
 */
package com.brilaria.lazyprofit.web;

import core.LazyFactory;
import kotlin.Lazy;

import codec.StringCodec;
import app.event2.LogHelper;
import app.webview.BridgeWebViewClient;
import app.webview.WebCacheClient;
import app.webview.WebViewChromeClient;
import app.webview.WebViewPool;

import functions.FunctionN;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import runtime.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.Arrays;

/**
 * 支持空白屏幕检测的自定义WebView
 * 实现了WebView池化管理和生命周期自动管理
 */
public final class LpWebView extends WebView implements LifecycleEventObserver {

    /**
     * Used as the log tag for every message this view writes, including those from the worker
     * thread through getTag.
     */
    public final String tag = StringCodec.transform(new byte[]{}, new byte[]{});

    // 空白监控回调接口
    public interface BlankMonitorCallback {
        void onBlankScreen();
    }

    // 空白屏幕检测任务，延迟创建
    public final Lazy<BlankMonitorRunnable> mBlankMonitorRunnable = LazyFactory.lazy(
            new FunctionN<BlankMonitorRunnable>() {
                @Override
                public final BlankMonitorRunnable invoke() {
                    return new BlankMonitorRunnable();
                }
            }
    );

    /**
     * 空白监控任务
     * 在后台线程中截取视图像素进行检测
     */
    public final class BlankMonitorRunnable implements Runnable {
        @Override
        public void run() {
            // Each run starts a new thread, so the pixel scan does not block the thread the
            // runnable was posted to.
            new Thread(() -> checkForBlank(LpWebView.this)).start();
        }

        /**
         * 检查屏幕是否为空白
         * 通过每隔一行与左上角像素颜色比较来确定
         */
        public static final void checkForBlank(LpWebView webView) {
            Preconditions.checkNotNullParameter(webView, StringCodec.transform(new byte[]{}, new byte[]{}));

            // A view that has not been measured, or has zero size, is skipped: nothing is logged
            // and no callback fires. This also keeps createBitmap from receiving a zero dimension.
            if (webView.getMeasuredWidth() <= 0 || webView.getMeasuredHeight() <= 0) {
                return;
            }

            long startTime = System.currentTimeMillis();
            int width = webView.getMeasuredWidth();
            int height = webView.getMeasuredHeight();

            // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view needs 1080·1920·4 = 8,294,400
            // bytes for each check.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);

            // 获取第一个像素颜色作为基准
            int firstPixel = bitmap.getPixel(0, 0);
            String tag = LpWebView.getTag(webView);
            LogHelper.logDetail(
                StringCodec.transform(new byte[]{}, new byte[]{}) + firstPixel, 
                tag
            );

            // 按行扫描像素
            int[] firstRow = new int[width];
            // Each sampled row is compared against a row filled entirely with the top-left colour,
            // so one Arrays.equals call per row decides the match.
            Arrays.fill(firstRow, firstPixel);

            int[] currentRow = new int[width];
            boolean isSolidColor = true;

            // 每2行检查一次
            IntProgression rows = RangesKt.step(RangesKt.until(0, height), 2);
            int row = rows.getFirst();
            int lastRow = rows.getLast();
            int rowStep = rows.getStep();
            // Checks that the progression is not empty. Height is already known to be positive
            // here, so row 0 is always scanned.
            if (rowStep > 0 && row <= lastRow || rowStep < 0 && lastRow <= row) {
                while (true) {
                    // Copies the single row `row` into currentRow, using a stride equal to the
                    // width.
                    bitmap.getPixels(currentRow, 0, width, 0, row, width, 1);
                    if (!Arrays.equals(firstRow, currentRow)) {
                        isSolidColor = false;
                        break;
                    }
                    // Ends the loop after the last sampled row, so row never moves past height.
                    if (row == lastRow) {
                        break;
                    }
                    row += rowStep;
                }
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            LogHelper.logDetail(
                StringCodec.transform(new byte[]{}, new byte[]{}) + elapsedTime + StringCodec.transform(new byte[]{}, new byte[]{}), 
                tag
            );

            // The bitmap is no longer read after the scan, so its pixel memory is freed here,
            // before the result is logged.
            bitmap.recycle();
            LogHelper.logDetail(
                StringCodec.transform(new byte[]{}, new byte[]{}) + isSolidColor, 
                tag
            );

            if (isSolidColor) {
                // The worker thread posts back to the view's thread, so the callback runs there
                // and not on the worker.
                webView.post(() -> notifyBlank(webView));
            }
        }

        public static final void notifyBlank(LpWebView webView) {
            Preconditions.checkNotNullParameter(webView, StringCodec.transform(new byte[]{}, new byte[]{}));
            // If no callback was ever set, a blank result is just dropped.
            BlankMonitorCallback callback = LpWebView.getBlankMonitorCallback(webView);
            if (callback != null) {
                callback.onBlankScreen();
            }
        }
    }

    /**
     * Replaced by each call to setBlankMonitorCallback, and read only in notifyBlank.
     */
    public BlankMonitorCallback mBlankMonitorCallback;

    public LpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 禁用滚动条
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        // 配置WebView
        WebCacheClient.INSTANCE.configureWebView(context, this);
    }

    // 带默认参数的构造方法，mask第2位表示attrs使用默认值null
    public LpWebView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask selects the default for attrs. For example, mask 2 passes null, and mask 0
        // passes the given attrs.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * 释放WebView资源
     */
    public final void releaseWebView() {
        // JavaScript is turned off and any pending check is cancelled before the view goes back to
        // the pool. onResume turns JavaScript back on.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(false);
        stopBlankMonitor();
        WebViewPool.Companion.getInstance().recycle(this);
    }

    /**
     * 判断是否可以返回上一页
     */
    @Override
    public boolean canGoBack() {
        WebBackForwardList backForwardList = copyBackForwardList();
        Preconditions.checkNotNullExpressionValue(backForwardList, StringCodec.transform(new byte[]{}, new byte[]{}));

        // The entry just before the current one. When the current index is 0 this gives -1, the
        // URL check is skipped, and the superclass decides.
        int previousIndex = backForwardList.getCurrentIndex() - 1;
        LogHelper.logNotice(
            StringCodec.transform(new byte[]{}, new byte[]{}) + previousIndex, 
            tag
        );

        if (previousIndex >= 0) {
            WebHistoryItem historyItem = backForwardList.getItemAtIndex(previousIndex);
            LogHelper.logNotice(
                StringCodec.transform(new byte[]{}, new byte[]{}) + (historyItem != null ? historyItem.getUrl() : null), 
                tag
            );

            String historyUrl = historyItem != null ? historyItem.getUrl() : null;
            // If the previous entry's URL equals this fixed string, the method reports that back
            // navigation is impossible even though history exists.
            if (Preconditions.areEqual(historyUrl, StringCodec.transform(new byte[]{}, new byte[]{}))) {
                return false;
            }
        }

        String backGone = StringCodec.transform(new byte[]{}, new byte[]{});
        LogHelper.logNotice(backGone + super.canGoBack(), tag);
        return super.canGoBack();
    }

    /**
     * 获取原始URL或当前URL
     */
    @Override
    public String getUrl() {
        // Returns the URL of the first request before any redirects, and uses the current URL when
        // that is null.
        String originalUrl = super.getOriginalUrl();
        return originalUrl != null ? originalUrl : super.getUrl();
    }

    /**
     * 开始空白监控
     */
    public final void startBlankMonitor() {
        LogHelper.logNotice(
            StringCodec.transform(new byte[]{}, new byte[]{}), 
            tag
        );
        // Removing the runnable first means repeated calls within 100 ms restart the delay, and at
        // most one check is ever queued.
        removeCallbacks(mBlankMonitorRunnable.getValue());
        postDelayed(mBlankMonitorRunnable.getValue(), 100);
    }

    /**
     * 停止空白监控
     */
    public final void stopBlankMonitor() {
        LogHelper.logNotice(
            StringCodec.transform(new byte[]{}, new byte[]{}), 
            tag
        );
        // Only cancels a queued run. A scan already running on a worker thread still finishes and
        // can still notify the callback.
        removeCallbacks(mBlankMonitorRunnable.getValue());
    }

    /**
     * 彻底清理并分离WebView
     */
    public final void clearAndDetach() {
        stopLoading();

        // Child views are removed and both clients are reset before the blank load, so the old
        // clients receive no callbacks from that load.
        removeAllViews();

        setCustomWebViewClient(null);
        setCustomWebChromeClient(null);

        // Loads a fixed string before the cache, form data and history are cleared.
        loadUrl(StringCodec.transform(new byte[]{}, new byte[]{}));

        // true also clears disk-cached files, not only the in-memory cache.
        clearCache(true);
        clearFormData();
        clearHistory();

        // Detaching last lets the clearing calls above run while the view is still attached, if it
        // was.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * WebView生命周期管理
     */
    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Preconditions.checkNotNullParameter(owner, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(event, StringCodec.transform(new byte[]{}, new byte[]{}));

        switch (event) {
            // Only ON_RESUME, ON_STOP and ON_DESTROY are handled. ON_STOP, not ON_PAUSE, is the
            // event that pauses the view.
            case ON_RESUME:
                LogHelper.logNotice(
                    StringCodec.transform(new byte[]{}, new byte[]{}), 
                    tag
                );
                onResume();
                break;

            case ON_STOP:
                LogHelper.logNotice(
                    StringCodec.transform(new byte[]{}, new byte[]{}), 
                    tag
                );
                onPause();
                break;

            case ON_DESTROY:
                LogHelper.logNotice(
                    StringCodec.transform(new byte[]{}, new byte[]{}), 
                    tag
                );
                // The observer is removed before release, so a pooled view stops receiving events
                // from the lifecycle of this owner.
                owner.getLifecycle().removeObserver(this);
                releaseWebView();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Calls only the superclass, so the timers that onResume restarts are not paused here.
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // resumeTimers applies to every WebView in the process, not only this one.
        resumeTimers();
    }

    /**
     * 设置空白监控回调
     */
    public final void setBlankMonitorCallback(BlankMonitorCallback callback) {
        Preconditions.checkNotNullParameter(callback, StringCodec.transform(new byte[]{}, new byte[]{}));
        // Non-null is required, and a new call replaces the previous callback.
        mBlankMonitorCallback = callback;
    }

    /**
     * 设置自定义WebViewClient
     */
    public final void setCustomWebViewClient(BridgeWebViewClient client) {
        // Null is replaced with a plain WebViewClient, so the previous custom client does not stay
        // attached.
        WebViewClient webViewClient = client != null ? client : new WebViewClient();
        super.setWebViewClient(webViewClient);
    }

    /**
     * 设置自定义WebChromeClient
     */
    public final void setCustomWebChromeClient(WebViewChromeClient client) {
        // Null is passed straight through, which removes any chrome client.
        super.setWebChromeClient(client);
    }

    /**
     * 设置生命周期所有者
     */
    public final void setLifecycleOwner(LifecycleOwner owner) {
        Preconditions.checkNotNullParameter(owner, StringCodec.transform(new byte[]{}, new byte[]{}));
        // An owner that is already resumed receives catch-up events when it is added, including
        // ON_RESUME. Calling this with several owners subscribes the view to each of them.
        owner.getLifecycle().addObserver(this);
    }

    // 静态getter方法供内部类访问
    public static String getTag(LpWebView webView) {
        // Lets the nested runnable's static methods read per-view state through an explicit
        // instance.
        return webView.tag;
    }

    public static BlankMonitorCallback getBlankMonitorCallback(LpWebView webView) {
        return webView.mBlankMonitorCallback;
    }
}
