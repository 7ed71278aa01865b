/*
 * Fetches VIP goods groups on a background thread, stores them locally, and preloads a list of
 * URLs into pooled WebViews that log page timing. fetchVipGroups creates a timer and hands
 * fetchVipGoodsGroups to a Bolts background task. That task reads an order array from a
 * TradeLogRequest, reports the elapsed time, saves both the raw array and the parsed groups to
 * LocalDataStore, and passes the list to the callback; on failure the callback gets null.
 * startLoading configures the shared WebCacheClient, then loadUrls opens each URL in its own
 * pooled WebView with fresh PageLoadTracker instances. Named callbacks and a ProviderFields
 * listener are kept on the instance and exposed through getters.
 */
package app.core2;

import IJIjljji1.Il_2;
import Ii1Iil.I1_2;
import Ii1Iil.II_2;
import Ii1Iil.JJJL_2;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import app.codec.StringCodec;
import app.event2.LogHelper;
import app.http.ApiException;
import app.json.JsonUtilsKt;
import app.json.TrackingEventsKt;
import app.order.TradeLogRequest;
import app.provider.ProviderFields;
import app.storage.StoragePaths;
import app.store.LocalDataStore;
import app.url.UrlSource;
import app.webview.BridgeWebViewClient;
import app.webview.PageEventListener;
import app.webview.WebCacheClient;
import app.webview.WebViewChromeClient;
import app.webview.WebViewPool;

import bolts.Task;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.google.gson.reflect.TypeToken;
import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;
import com.brilaria.lazyprofit.web.LpWebView;

import ilij.JIlLILJJ1_2;
import ilij.LL1Ij_2;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Vip商品加载器
 * 负责获取并缓存Vip商品分组，管理按名称注册的回调，并用WebView预加载页面。
 */
public final class VipGoodsLoader {

    public static final String logTag = StringCodec.transform(new byte[]{},new byte[]{});

    public static final ConstructorMarker Companion = new ConstructorMarker(null);

    /**
     * Null until the first registerCallback call creates it. Registering a name that is already
     * present replaces the earlier function for that name.
     */
    public ConcurrentHashMap<String, II_2<Activity, JSONObject, IAPCommonApi.IAPCallback, JJJL_2<Il_2>, Il_2>> callbacks;
    public ProviderFields listener;

    /**
     * Bits in i2 choose which arguments get defaults: bit 2 uses the page URLs from
     * ActivityTracker, bit 4 an empty path, and bit 8 resource id -1. For example, i2 = 6 replaces
     * list and str but keeps the given i. The context is never defaulted and obj is ignored.
     */
    public static void startLoadingDefaults(VipGoodsLoader vipGoodsLoader, Context context, List list, String str, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            list = UrlSource.urlsOf(ActivityTracker.COMPANION.getInstance().getPages());
        }
        if ((i2 & 4) != 0) {
            str = "";
        }
        if ((i2 & 8) != 0) {
            i = -1;
        }
        vipGoodsLoader.startLoading(context, list, str, i);
    }

    /**
     * When bit 1 of i is set, the fetch runs with a null callback, so nobody is notified of the
     * result; obj is ignored.
     */
    public static void fetchVipGroupsDefaults(VipGoodsLoader vipGoodsLoader, I1_2 callback, int i, Object obj) {
        if ((i & 1) != 0) {
            callback = null;
        }
        vipGoodsLoader.fetchVipGroups(callback);
    }

    /**
     * Runs synchronously on whichever thread calls it, normally the background task from
     * fetchVipGroups. It returns null only when the order array is null; on success or on any
     * caught exception it returns Il_2.JJJL.
     */
    public static final Il_2 fetchVipGoodsGroups(JIlLILJJ1_2 timer, I1_2 callback) {
        ilij.II_2.IiLIi(timer, StringCodec.transform(new byte[]{},new byte[]{}));
        Il_2 result = null;
        try {
            // ApiException may be raised without being declared
            if (false) {
                throw (ApiException) null;
            }
            // The start time is stored on the shared timer so that the success path and both catch
            // blocks measure from the same moment.
            timer.IiLIi = System.currentTimeMillis();
            TradeLogRequest rdrssRequest = new TradeLogRequest(null, StoragePaths.INSTANCE.getCacheDir(), null, null, null, null, 61, null);
            JSONArray jsonArray = rdrssRequest.getOrderArray();
            // For example, a start of 1000 ms and a current time of 1250 ms give 250 ms reported
            // as the metric value.
            long n = System.currentTimeMillis() - timer.IiLIi;

            TrackingEventsKt.reportMetric$default(StringCodec.transform(new byte[]{},new byte[]{}), n, StringCodec.transform(new byte[]{},new byte[]{}), null, null, null, 56, null);

            LogHelper.logMessageDefault(StringCodec.transform(new byte[]{},new byte[]{}) + (jsonArray != null ? JsonUtilsKt.toJson2(jsonArray) : null), null, 2, null);

            // When the array is null, nothing is stored and the callback is not invoked at all,
            // not even with null.
            if (jsonArray != null) {
                // The raw array is saved before parsing. If parsing then throws, the raw array
                // stays stored, the saved groups are unchanged, and the generic catch gives the
                // callback null.
                LocalDataStore.instance.setBarrageJson(jsonArray);
                String j = jsonArray.toString();
                ilij.II_2.iIlL1j1li(j, StringCodec.transform(new byte[]{},new byte[]{}));
                // The TypeToken keeps the generic List element type, so Gson builds VipGoodsGroup
                // objects rather than plain maps.
                Object fromJson = JsonUtilsKt.getGson(true).fromJson(j, new TypeToken<List<? extends VipGoodsGroup>>() {}.getType());
                LogHelper.logMessageDefault(StringCodec.transform(new byte[]{},new byte[]{}) + JsonUtilsKt.toJson2((List<VipGoodsGroup>) fromJson), null, 2, null);

                // The callback runs on the background thread and before setVipGoodsGroups is
                // called for this result, so the store does not yet hold these groups while it
                // runs.
                if (callback != null) {
                    callback.invoke(fromJson);
                }
                LocalDataStore.instance.setVipGoodsGroups((List<VipGoodsGroup>) fromJson);
                result = Il_2.JJJL;
            }
            return result;
        } catch (ApiException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.invoke(null);
            }
            long n = System.currentTimeMillis() - timer.IiLIi;

            TrackingEventsKt.reportMetric$default(StringCodec.transform(new byte[]{},new byte[]{}), n, StringCodec.transform(new byte[]{},new byte[]{}), String.valueOf(e.getCode()), e.getErrorMessage(), null, 32, null);

            LogHelper.logNoticeDefault(StringCodec.transform(new byte[]{},new byte[]{}) + e.getCode() + StringCodec.transform(new byte[]{},new byte[]{}) + e.getErrorMessage(), null, 2, null);
        } catch (Exception e2) {
            e2.printStackTrace();
            if (callback != null) {
                callback.invoke(null);
            }
            long n = System.currentTimeMillis() - timer.IiLIi;
            String message = e2.getMessage();

            TrackingEventsKt.reportMetric$default(StringCodec.transform(new byte[]{},new byte[]{}), n, StringCodec.transform(new byte[]{},new byte[]{}), StringCodec.transform(new byte[]{},new byte[]{}), message, null, 32, null);

            LogHelper.logNoticeDefault(StringCodec.transform(new byte[]{},new byte[]{}) + e2.getMessage(), null, 2, null);
        }
        // Both failure paths reach this return after notifying the callback with null.
        return Il_2.JJJL;
    }

    /**
     * Creates the map on first use. Registrations from several threads could each see null at the
     * check and each create a map, since the check itself is not synchronized.
     */
    public final void registerCallback(String name, II_2<? super Activity, ? super JSONObject, ? super IAPCommonApi.IAPCallback, ? super JJJL_2<Il_2>, Il_2> function4) {
        ilij.II_2.IiLIi(name, StringCodec.transform(new byte[]{},new byte[]{}));
        ilij.II_2.IiLIi(function4, StringCodec.transform(new byte[]{},new byte[]{}));
        LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}), logTag);
        if (this.callbacks == null) {
            this.callbacks = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, II_2<Activity, JSONObject, IAPCommonApi.IAPCallback, JJJL_2<Il_2>, Il_2>> concurrentHashMap = this.callbacks;
        if (concurrentHashMap != null) {
            concurrentHashMap.put(name, (II_2<Activity, JSONObject, IAPCommonApi.IAPCallback, JJJL_2<Il_2>, Il_2>) function4);
        }
    }

    /**
     * Forwards the equity list from AdInitializer unchanged; the lambda returns Unit to satisfy
     * the Kotlin function type.
     */
    public final void loadEquityList(I1_2<? super List<Equity>, Il_2> callback) {
        AdInitializer.INSTANCE.loadEquities(list -> {
            callback.invoke(list);
            return kotlin.Unit.INSTANCE;
        });
    }

    public final ProviderFields getListener() {
        return this.listener;
    }

    /**
     * WebCacheClient is a shared singleton, so the path and resource id apply to every WebView
     * that loads afterwards, not only these URLs. They are set before loadUrls so that the first
     * page already sees them.
     */
    public final void prepareAndLoad(Context context, List<String> list, String str, int i) {
        WebCacheClient webCacheClient = WebCacheClient.INSTANCE;
        webCacheClient.setOverridePath(str);
        webCacheClient.setRawResId(i);
        loadUrls(context, list);
    }

    public final void setListener(ProviderFields httpProvider) {
        ilij.II_2.IiLIi(httpProvider, StringCodec.transform(new byte[]{},new byte[]{}));
        LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}), logTag);
        this.listener = httpProvider;
    }

    public final ConcurrentHashMap<String, II_2<Activity, JSONObject, IAPCommonApi.IAPCallback, JJJL_2<Il_2>, Il_2>> getCallbacks() {
        return this.callbacks;
    }

    /**
     * 跟踪页面加载时间并记录WebView事件。
     */
    public static final class PageLoadTracker implements PageEventListener {
        /**
         * Set when the tracker is created and reset in onPageStart. Durations therefore count from
         * the page start once that event arrives, and from creation before it does.
         */
        public long startTime = System.currentTimeMillis();

        @Override
        public void onHttpStatus(WebView webView, int statusCode) {
            ilij.II_2.IiLIi(webView, StringCodec.transform(new byte[]{},new byte[]{}));
            LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}) + statusCode, StringCodec.transform(new byte[]{},new byte[]{}));

            // Elapsed time is logged only for status 100; any other status is logged without
            // timing.
            if (statusCode == 100) {
                long timeTaken = System.currentTimeMillis() - this.startTime;
                LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}) + timeTaken, StringCodec.transform(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public boolean shouldBlock(String str) {
            ilij.II_2.IiLIi(str, StringCodec.transform(new byte[]{},new byte[]{}));
            // Always returns false, so this tracker never asks for a URL to be blocked.
            return false;
        }

        @Override
        public void onError(int errorCode, String description, String failingUrl) {
            ilij.II_2.IiLIi(description, StringCodec.transform(new byte[]{},new byte[]{}));
            ilij.II_2.IiLIi(failingUrl, StringCodec.transform(new byte[]{},new byte[]{}));
            LogHelper.logNotice(StringCodec.transform(new byte[]{},new byte[]{}) + errorCode + StringCodec.transform(new byte[]{},new byte[]{}) + description, StringCodec.transform(new byte[]{},new byte[]{}));
        }

        @Override
        public void onPageStart(String url, WebView view) {
            ilij.II_2.IiLIi(url, StringCodec.transform(new byte[]{},new byte[]{}));
            ilij.II_2.IiLIi(view, StringCodec.transform(new byte[]{},new byte[]{}));
            this.startTime = System.currentTimeMillis();
            LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}) + url, StringCodec.transform(new byte[]{},new byte[]{}));
        }

        @Override
        public void onPageDone(WebView webView, String url) {
            ilij.II_2.IiLIi(webView, StringCodec.transform(new byte[]{},new byte[]{}));
            ilij.II_2.IiLIi(url, StringCodec.transform(new byte[]{},new byte[]{}));
            // For example, onPageStart at 5000 ms and onPageDone at 5600 ms give 600 ms.
            long timeTaken = System.currentTimeMillis() - this.startTime;
            LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}) + url, StringCodec.transform(new byte[]{},new byte[]{}));
            LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}) + timeTaken, StringCodec.transform(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The checks cover only the reference arguments; i is a primitive and is passed through as is.
     */
    public final void startLoading(Context context, List<String> list, String str, int i) {
        ilij.II_2.IiLIi(context, StringCodec.transform(new byte[]{},new byte[]{}));
        ilij.II_2.IiLIi(list, StringCodec.transform(new byte[]{},new byte[]{}));
        ilij.II_2.IiLIi(str, StringCodec.transform(new byte[]{},new byte[]{}));
        prepareAndLoad(context, list, str, i);
    }

    /**
     * The try wraps the whole loop, so an exception while opening one URL skips every URL after
     * it, while pages already opened keep loading.
     */
    public final void loadUrls(Context context, List<String> list) {
        try {
            for (String url : list) {
                openInWebView(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        /**
         * The marker argument is ignored; it only selects this overload.
         */
        public ConstructorMarker(LL1Ij_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Returns at once. The timer is created on the caller's thread, but the fetch and the callback
     * both run on a Bolts background thread.
     */
    public final void fetchVipGroups(I1_2<? super List<VipGoodsGroup>, Il_2> callback) {
        LogHelper.logDetail(StringCodec.transform(new byte[]{},new byte[]{}), logTag);
        JIlLILJJ1_2 timer = new JIlLILJJ1_2();
        Task.callInBackground(() -> fetchVipGoodsGroups(timer, callback));
    }

    /**
     * @return 存储的临时根目录路径
     */
    public final String getPlatformId() {
        String prefix = StringCodec.transform(new byte[]{},new byte[]{});
        StoragePaths storagePaths = StoragePaths.INSTANCE;
        // The temp directory is read once for the log and again for the return value.
        LogHelper.logDetail(prefix + storagePaths.getTempDir(), logTag);
        return storagePaths.getTempDir();
    }

    /**
     * Each call returns a new tracker with its own startTime; nothing is shared between instances.
     */
    public final PageLoadTracker createTracker() {
        return new PageLoadTracker();
    }

    /**
     * Every URL gets its own WebView from the pool. The web client and the chrome client receive
     * separate trackers, so each measures time from its own page-start events.
     */
    public final void openInWebView(Context context, String str) {
        LpWebView webView = WebViewPool.COMPANION.getInstance().obtain(context);
        webView.setCustomWebViewClient(new BridgeWebViewClient(createTracker()));
        webView.setCustomWebChromeClient(new WebViewChromeClient(createTracker()));
        webView.loadUrl(str);
    }
}
