/*
 * Hosts a pooled WebView that shows a refund page and connects the page's custom actions to native
 * order operations. initViews uses the stored state code to pick the page URL and whether the tip
 * layout shows. setupWebView then either builds a JSBuilder bridge plus an order submitter
 * (nonzero state) or installs plain clients only (state 0), and loads pageUrl last.
 * handleCustomAction sends page actions to loadOrders, loadMoreOrders, refundOrder, copyField or
 * navigateBack on the UI thread. Fetch callbacks append pages to the shared order list and push
 * the whole list back to the page as JSON; refundOrder looks up an order in that list by ID and
 * submits it, with the refunding flag holding back repeated refund actions.
 */
package com.brilaria.lazyprofit.activity;

import app.codec.Codec;

import Ii1Iil.I1_2;
import Ii1Iil.Ilj_2;

import app.binding.ProgressFooterBinding;
import app.core2.AdInitializer;
import app.core2.AdSdk;
import com.lxxjandroid.cameraaccts.R;
import app.core2.StringIds;
import app.event2.DoubleEventBundle;
import app.event2.LogHelper;
import app.event2.ReportBuilder;
import app.identity.AppContext;
import app.order.callback.VipOrderCallback;
import app.order.callback.VipOrderSubmitter;
import app.storage.StorageHelper;
import app.storage.StoragePaths;
import app.ui.BindingActivity;
import app.webview.BridgeWebViewClient;
import app.webview.PageEventListener;
import app.webview.WebViewChromeClient;
import app.webview.WebViewPool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;
import com.google.gson.Gson;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;
import com.brilaria.lazyprofit.view.WhiteProgressBar;
import com.brilaria.lazyprofit.web.LpWebView;

import ilij.Il_2;
import ilij.LL1Ij_2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;

public final class RefundH5Activity extends BindingActivity<ProgressFooterBinding> {

    /**
     * Tag passed to the LogHelper calls in this class.
     */
    public static final String LOG_TAG = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * handleCustomAction compares the incoming action string against these constants; an action
     * that matches none of them is skipped but still acknowledged.
     */
    public static final String ACTION_REFUND = Codec.transform(new byte[]{}, new byte[]{});
    public static final String ACTION_COPY = Codec.transform(new byte[]{}, new byte[]{});
    public static final String ACTION_GO_BACK = Codec.transform(new byte[]{}, new byte[]{});
    public static final String ACTION_LOAD_MORE = Codec.transform(new byte[]{}, new byte[]{});
    public static final String ACTION_LOAD_ORDERS = Codec.transform(new byte[]{}, new byte[]{});

    /**
     * The one order list shared by the fetch callbacks, refundOrder and onBackPressed;
     * getOrderList reads it through getValue.
     */
    public final IJIjljji1.iIlL1j1li_2 orderList = IJIjljji1.IiLIi_2.j11ijIJi(OrderListProvider.INSTANCE);
    /**
     * Default only; initViews overwrites it in both branches before setupWebView loads it.
     */
    public String pageUrl = StoragePaths.instance.getFilesRoot();

    public LpWebView webView;
    public TextView titleView;
    public RelativeLayout tipLayout;
    public WhiteProgressBar progressBar;
    public TextView emptyView;
    /**
     * Assigned only when the state code is nonzero; while it is null, the load and refund actions
     * fetch and submit nothing.
     */
    public VipOrderSubmitter orderApi;
    /**
     * Set to true in handleCustomAction before refundOrder is posted, so later refund actions are
     * dropped; cleared in finishWithRefund and when no order matches the ID.
     */
    public boolean refunding;
    /**
     * Stays null unless setupJsBuilder ran, and onDestroy sets it back to null; every call into
     * the page checks it first.
     */
    public JSBuilder jsBuilder;

    /**
     * Bound to the main looper, so its delayed posts run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final String ACTION_EXTRA_1 = Codec.transform(new byte[]{}, new byte[]{});
    /**
     * Action name used by loadMoreOrdersNotify when it sends the notice text to the page.
     */
    public static final String ACTION_NOTIFY = Codec.transform(new byte[]{}, new byte[]{});
    public static final String ACTION_EXTRA_2 = Codec.transform(new byte[]{}, new byte[]{});

    public static final ConstructorMarker companion = new ConstructorMarker(null);

    /**
     * Holds no state; the one-argument constructor ignores its argument and delegates to the
     * no-argument one.
     */
    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(LL1Ij_2 marker) {
            this();
        }
    }

    /**
     * Casts whatever list the orderList holder returns; the provider behind it creates an
     * ArrayList of VipOrder.
     */
    public final List<VipOrder> getOrderList() {
        return (List<VipOrder>) this.orderList.getValue();
    }

    /**
     * The static accessors below give the nested callback classes access to the activity's fields
     * and order list.
     */
    public static final List<VipOrder> getOrders(RefundH5Activity activity) {
        return activity.getOrderList();
    }

    public static final TextView getEmptyView(RefundH5Activity activity) {
        return activity.emptyView;
    }

    public static final JSBuilder getJsBuilder(RefundH5Activity activity) {
        return activity.jsBuilder;
    }

    public static final void setRefunding(RefundH5Activity activity, boolean refunding) {
        activity.refunding = refunding;
    }

    public static final Handler getMainHandler(RefundH5Activity activity) {
        return activity.mainHandler;
    }

    public static final WhiteProgressBar getProgressBar(RefundH5Activity activity) {
        return activity.progressBar;
    }

    /**
     * No-op target for the ValueCallback required by callJsCustomAction; the page's return value
     * is discarded.
     */
    public static final void ignoreResult(String result) {
    }

    @Override
    public ProgressFooterBinding createBinding(LayoutInflater inflater) {
        ProgressFooterBinding binding = ProgressFooterBinding.inflate(inflater);
        return binding;
    }

    /**
     * Must run after webView is obtained, because the bridge is bound to that instance.
     * setupWebView calls it only when the state code is nonzero.
     */
    public final void setupJsBuilder() {
        JSBuilder jsBuilder = new JSBuilder();
        this.jsBuilder = jsBuilder;
        jsBuilder.setWebView(this.webView);
        jsBuilder.setActivity(this);
        // Installs the shared webCallback client and a chrome client, registers the plugin class
        // under a constant name, and routes every custom page action to handleCustomAction.
        // buider() finishes the setup.
        jsBuilder.setWebViewClient(new BridgeWebViewClient(this.webCallback)).setWebViewChrome(new WebViewChromeClient(null, 1, null)).registerChaosPlugIn(Codec.transform(
                new byte[]{},
                new byte[]{}), AlexChaosPlugin.class).addCustomActionListener((action, customData, callbackContext) -> handleCustomAction(this, action, customData, callbackContext)).buider();
    }

    /**
     * initViews must run before setupWebView, because it chooses pageUrl and finds the progress
     * bar and empty view that webCallback toggles during the first page load.
     */
    @Override
    public void setupViews(ProgressFooterBinding binding, Bundle savedInstanceState) {
        // 初始化视图和状态
        initViews();

        // 设置WebView
        setupWebView();

        // 上报事件
        new ReportBuilder()
                .setPage(Codec.transform(
                        new byte[]{},
                        new byte[]{}))
                .build()
                .build();
    }

    /**
     * 初始化视图和状态
     */
    public final void initViews() {
        // 初始化基础UI引用
        titleView = findViewById(R.id.titleView);
        // These lookups may return null if the layout lacks the id; every later use checks for
        // null.
        tipLayout = findViewById(R.id.tipLayout);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyView);

        // 设置返回按钮
        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        if (backButton != null) {
            // The back button goes through goBack into onBackPressed, so it behaves the same as
            // the system back key.
            backButton.setOnClickListener(v -> onBackClick(this, v));
        }

        // 初始隐藏提示布局
        if (tipLayout != null) {
            // Hidden by default; only the state-0 branch below shows it again.
            tipLayout.setVisibility(View.GONE);
        }

        // 根据状态码设置页面URL和提示显示
        if (StorageHelper.instance.getStateCode() == 0) {
            // 状态码为0时显示提示
            pageUrl = AdSdk.builder.getInstance().getVersionName();
            // Guards against a null value so loadUrl always receives a string.
            if (pageUrl == null) pageUrl = "";

            if (tipLayout != null) {
                tipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // For a nonzero state the page address is the files root from StoragePaths.
            pageUrl = StoragePaths.instance.getFilesRoot();
            if (tipLayout != null) {
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 配置WebView和JS桥接
     */
    public final void setupWebView() {
        // 从对象池获取WebView实例
        webView = WebViewPool.COMPANION.getInstance().obtain(this);

        // The pool may return null; the remaining uses of webView in this method check for null.
        if (webView != null) {
            webView.setLifecycleOwner(this);
        }

        // 将WebView添加到界面
        getBinding().footer.addView(
                webView,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                )
        );

        // 配置WebView设置
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                // Lets media on the page start playing without a user tap.
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        }

        // 根据状态码决定配置方式
        int stateCode = StorageHelper.instance.getStateCode();
        // The state code is read again here; initViews branched on the same stored value to choose
        // pageUrl, so the page and the bridge setup correspond.
        if (stateCode != 0) {
            // 状态码非0：配置JS桥接和自定义组件
            setupJsBuilder();
            // The submitter that loadOrders, loadMoreOrders and refundOrder call through orderApi.
            orderApi = new app.download.VipOrderSubmitter();
        } else {
            // 状态码为0：仅设置基础的WebViewClient和ChromeClient
            if (webView != null) {
                // In state 0 no custom action listener is registered, so page actions never reach
                // handleCustomAction.
                webView.setCustomWebViewClient(new BridgeWebViewClient(webCallback));
            }
            if (webView != null) {
                webView.setCustomWebChromeClient(new WebViewChromeClient(null, 1, null));
            }
        }

        // 记录日志并加载页面
        LogHelper.logDetail(Codec.transform(
                        new byte[]{},
                        new byte[]{})
                + pageUrl
                        + Codec.transform(
                        new byte[]{},
                        new byte[]{})
                        + StorageHelper.instance.getStateCode(),
                LOG_TAG);

        if (webView != null) {
            // Loaded only after the clients are installed, so webCallback receives the start and
            // finish events for this first load.
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Clearing happens on every back press, even one that only steps back in the WebView history,
     * so the next load starts from an empty list.
     */
    @Override
    public void onBackPressed() {
        // 返回时清空订单列表
        getOrderList().clear();

        // 检查WebView是否可以回退
        boolean canGoBack = (webView != null && webView.canGoBack());

        if (canGoBack) {
            // 如果WebView内部可以回退，则执行WebView回退
            if (webView != null) {
                // WebView history is consumed first; the activity finishes only when there is
                // nowhere left to go back to.
                webView.goBack();
            }
        } else {
            // 完成Activity并退出
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the bridge so no further page calls go through it, and nulls the field so
        // later jsBuilder checks skip it.
        super.onDestroy();
        // 销毁JS桥接器，如果存在
        if (jsBuilder != null) {
            jsBuilder.destroy();
            jsBuilder = null;
        }
    }

    /**
     * Shared by both setup branches; as a field initializer it already exists when setupWebView
     * passes it to BridgeWebViewClient.
     */
    public final PageEventListener webCallback = new PageEventListener() {
        @Override
        public void onPageStart(String url, WebView wv) {
            // 显示页面加载的菊花
            if (progressBar != null) {
                // Shows the spinner and the empty view while a page is loading; hideLoading
                // reverses both.
                progressBar.show();
            }
            // 显示页面加载的提示文字
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHttpStatus(WebView wv, int statusCode) {
        }

        // Static helper posted from onPageDone; it null-checks each view because initViews may not
        // have found them.
        public static final void hideLoading(RefundH5Activity activity) {
            // 隐藏页面加载的菊花
            WhiteProgressBar progressBar = activity.progressBar;
            if (progressBar != null) {
                progressBar.hide();
            }
            // 隐藏页面加载的提示文字
            TextView emptyView = activity.emptyView;
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageDone(WebView wv, String url) {
            // Reads progressBar when the page finishes; if it is null, nothing is posted, and the
            // empty view shown in onPageStart is not hidden by this callback.
            WhiteProgressBar pb = progressBar;

            if (pb != null) {
                RefundH5Activity activity = RefundH5Activity.this;
                // The hide runs 1000 ms after the page reports it is finished.
                pb.postDelayed(
                        () -> hideLoading(activity),
                        1000L
                );
            }
        }

        @Override
        public boolean shouldBlock(String url) {
            // Lets every URL load.
            return false;
        }

        @Override
        public void onError(int errorCode, String description, String failingUrl) {
        }
    };

    /**
     * Every branch posts its work with runOnUiThread, so the handlers below run on the UI thread.
     * Whatever the action, including null or an unknown one, a non-null callbackContext receives
     * an OK result and the method returns a constant string.
     */
    public static final String handleCustomAction(
            RefundH5Activity activity,
            String action,
            JSONObject customData,
            CallbackContext callbackContext) {
        if (action != null) {
            if (action.equals(ACTION_REFUND)) {
                // The flag is set before posting, so a second refund action that arrives while the
                // first is pending is ignored rather than queued.
                if (!activity.refunding) {
                    activity.refunding = true;
                    activity.runOnUiThread(() -> refundOrder(customData, activity));
                }
            } else if (action.equals(ACTION_COPY)) {
                activity.runOnUiThread(() -> copyField(customData, activity));
            } else if (action.equals(ACTION_LOAD_ORDERS)) {
                activity.runOnUiThread(() -> loadOrders(activity));
            } else if (action.equals(ACTION_LOAD_MORE)) {
                activity.runOnUiThread(() -> loadMoreOrders(activity));
            } else if (action.equals(ACTION_GO_BACK)) {
                activity.runOnUiThread(() -> navigateBack(activity));
            }
        }

        // 返回处理结果
        if (callbackContext != null) {
            // The acknowledgement only confirms receipt; the outcome of a refund or fetch reaches
            // the page later through callJsCustomAction.
            callbackContext.sendPluginResult(new PluginResult(
                    PluginResult.Status.OK,
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            ));
        }

        // Constant return value, identical for every action.
        return Codec.transform(
                new byte[]{},
                new byte[]{});
    }

    // 向页面发送提示文案
    public final void loadMoreOrdersNotify() {
        // JSONObject.put can throw a checked JSONException; sneakyThrow rethrows it unwrapped.
        try {
            JSBuilder jsBuilder = this.jsBuilder;
            // Without a bridge (state 0, or after onDestroy) nothing is sent.
            if (jsBuilder != null) {
                JSONObject jsonObject = new JSONObject();
                String notifyStr = getResources().getString(StringIds.notifyMessage);
                // put returns the same JSONObject, so fun2 is jsonObject holding one entry: the
                // notice string from resources.
                JSONObject fun2 = jsonObject.put(
                        Codec.transform(
                                new byte[]{},
                                new byte[]{}),
                        notifyStr
                );
                ValueCallback<String> callback = RefundH5Activity::ignoreResult;
                jsBuilder.callJsCustomAction(
                        ACTION_NOTIFY,
                        fun2,
                        callback
                );
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void copyToClipboard(Context context, String text) {
        // Looks up a system service by a constant name; the cast below assumes the result is a
        // ClipboardManager.
        Object clipboard = context.getSystemService(Codec.transform(
                new byte[]{},
                new byte[]{}));
        ClipboardManager clipboardManager = (ClipboardManager) clipboard;
        // Creates a plain-text clip with a constant label; the Toast text comes from the app
        // context's string resources.
        ClipData clip = ClipData.newPlainText(
                Codec.transform(
                        new byte[]{},
                        new byte[]{}),
                text
        );
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(
                        this,
                        AppContext.getContext()
                                .getString(StringIds.copySuccessText),
                        Toast.LENGTH_LONG
                )
                .show();
    }

    // 点击返回按钮
    public static final void onBackClick(RefundH5Activity activity, View view) {
        // Static bridge for the back button's click listener.
        activity.goBack();
    }

    // 返回方法
    public final void goBack() {
        onBackPressed();
    }

    public static final void navigateBack(RefundH5Activity activity) {
        LogHelper.logDetail(Codec.transform(
                new byte[]{},
                new byte[]{}), LOG_TAG);
        // A page-requested back goes through the same path as the button and the system back key.
        activity.goBack();
    }

    // 复制
    public static final void copyField(JSONObject data, RefundH5Activity activity) {
        // getJSONObject throws if the payload lacks the nested object; optString returns an empty
        // string when the field is missing, so an empty text is then copied.
        try {
            JSONObject customData = data
                    .getJSONObject(
                            Codec.transform(
                                    new byte[]{},
                                    new byte[]{})
                    );
            String field = customData.optString(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );
            // The activity itself is passed as the Context used for the clipboard lookup.
            activity.copyToClipboard(activity, field);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final void refundOrder(JSONObject extra, RefundH5Activity activity) {
        try {
            // 记录日志
            String msg1 = Codec.transform(
                    new byte[]{},
                    new byte[]{});
            LogHelper.logDetail(msg1, LOG_TAG);

            // The order fields come from a nested object; optString gives "" and optInt gives 0
            // for missing keys, and those defaults are passed on as they are.
            JSONObject data = extra
                    .getJSONObject(
                            Codec.transform(
                                    new byte[]{},
                                    new byte[]{})
                    );

            // 获取订单ID
            String id = data.optString(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );
            String type = data.optString(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );
            String key = data.optString(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );
            int method = data.optInt(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );
            String redirectUrl = data.optString(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );
            String resultUrl = data.optString(
                    Codec.transform(
                            new byte[]{},
                            new byte[]{})
            );

            // 记录匹配数据的日志
            String msg2 = Codec.transform(
                            new byte[]{},
                            new byte[]{})
                    + extra
                    + Codec.transform(
                            new byte[]{},
                            new byte[]{})
                    + id
                    + Codec.transform(
                            new byte[]{},
                            new byte[]{})
                    + activity.getOrderList()
                    .size();
            LogHelper.logDetail(msg2, LOG_TAG);

            // 查找目标订单
            Iterator<VipOrder> iterator = activity.getOrderList().iterator();
            VipOrder vipOrder = null;
            while (iterator.hasNext()) {
                VipOrder item = iterator.next();
                if (Objects.equals(item.getOrderId(), id)) {
                    vipOrder = item;
                    break;
                }
            }
            if (vipOrder != null) {
                // Records an event carrying the matched order's price as text before submitting.
                new DoubleEventBundle()
                        .setScreen(
                                Codec.transform(
                                        new byte[]{},
                                        new byte[]{})
                        )
                        .setExtra(String.valueOf(vipOrder.getPrice()))
                        .build()
                        .build();

                VipOrderSubmitter api = activity.orderApi;
                // When orderApi is null, no submission is made.
                if (api != null) {
                    // 下单结果回调
                    final class RefundResult extends Il_2 implements Ilj_2 {
                        public RefundResult() {
                            // Two is passed to the superclass constructor; invoke below takes two
                            // arguments.
                            super(2);
                        }

                        public static final void showFailure(RefundH5Activity activity) {
                            Toast.makeText(activity, AppContext.getContext().getString(StringIds.refundFailedText), Toast.LENGTH_LONG)
                                    .show();
                        }

                        public static final void ignoreResult(String result) {
                        }

                        public static final void syncAccount() {
                            AdInitializer.INSTANCE.refreshEquities();
                        }

                        public static final void finishWithRefund(RefundH5Activity activity) {
                            // The equities refresh is posted on the main handler and runs 1000 ms
                            // later.
                            RefundH5Activity.getMainHandler(activity).postDelayed(RefundResult::syncAccount, 1000L);
                            Toast.makeText(activity,
                                    Codec.transform(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                            // Success clears the flag, empties the shared list and closes the
                            // screen.
                            RefundH5Activity.setRefunding(activity, false);
                            RefundH5Activity.getOrders(activity).clear();
                            activity.finish();
                        }

                        public final void onResult(boolean result, String message) {
                            try {
                                String msg = Codec.transform(
                                        new byte[]{},
                                        new byte[]{}) + result;
                                LogHelper.logMessage(msg, Codec.transform(new byte[]{}, new byte[]{}));

                                // Posts the success or failure handling to the UI thread, because
                                // onResult may be called off it.
                                activity.runOnUiThread(result ? (() -> finishWithRefund(activity)) : () -> showFailure(activity));

                                // The boolean outcome is also sent to the page under a constant
                                // action name whenever the bridge is still set.
                                JSBuilder jsBuilder = RefundH5Activity.getJsBuilder(activity);
                                if (jsBuilder != null) {
                                    JSONObject jsonObject = new JSONObject()
                                            .put(
                                                    Codec.transform(
                                                            new byte[]{},
                                                            new byte[]{}),
                                                    result);
                                    ValueCallback<String> callback = RefundResult::ignoreResult;
                                    jsBuilder.callJsCustomAction(
                                            Codec.transform(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            jsonObject,
                                            callback
                                    );
                                }
                            } catch (Throwable throwable) {
                                // The checked JSONException from put is rethrown unwrapped.
                                throw sneakyThrow(throwable);
                            }
                        }

                        @Override
                        public Object invoke(Object result, Object message) {
                            // Unboxing assumes a non-null Boolean; a null would throw here.
                            onResult((Boolean) result, (String) message);
                            return IJIjljji1.Il_2.JJJL;
                        }
                    }
                    // Arguments follow the submitter's parameter order: order, type, key, redirect
                    // URL, method, result URL, callback.
                    api.submitOrder(
                            vipOrder,
                            type,
                            key,
                            redirectUrl,
                            method,
                            resultUrl,
                            new RefundResult()
                    );
                }
            }
            else {
                // No order in the list has this ID: the flag is cleared so the user can retry, and
                // the refund-failed text is shown.
                String warnMsg = Codec.transform(
                        new byte[]{},
                        new byte[]{});
                LogHelper.logNotice(warnMsg, LOG_TAG);
                activity.refunding = false;
                activity.runOnUiThread(() -> showErrorToast(activity));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows the same resource text as the submit-failure path in RefundResult.
     */
    public static final void showErrorToast(RefundH5Activity activity) {
        String message = AppContext.getContext().getString(StringIds.refundFailedText);
        Context context = activity;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 加载更多订单
     */
    public static final void loadMoreOrders(RefundH5Activity activity) {
        LogHelper.logDetail(
                Codec.transform(
                        new byte[]{},
                        new byte[]{}),
                LOG_TAG);

        // Unlike loadOrders, the list is not cleared, so FetchMoreSuccess appends the next page
        // after the orders already held.
        VipOrderCallback orderApi = activity.orderApi;
        if (orderApi != null) {
            FetchMoreSuccess successCallback = new FetchMoreSuccess(activity);
            FetchFail failCallback = new FetchFail(activity);

            // Both callbacks hold the activity; FetchFail is shared with loadOrders.
            orderApi.fetchNextOrders(successCallback, failCallback);
        }
    }

    /**
     * 加载订单列表
     */
    public static final void loadOrders(RefundH5Activity activity) {
        LogHelper.logDetail(
                Codec.transform(
                        new byte[]{},
                        new byte[]{}),
                LOG_TAG
        );
        // Clearing first means FetchSuccess's addAll rebuilds the list. For example, with 3 held
        // orders and a fetch that returns 2, the page receives 2 orders, not 5.
        activity.getOrderList().clear();
        VipOrderCallback orderApi = activity.orderApi;
        if (orderApi != null) {
            FetchSuccess successCallback = new FetchSuccess(activity);
            FetchFail failCallback = new FetchFail(activity);
            orderApi.fetchOrders(successCallback, failCallback);
        }
        // Sent right after the fetch starts, whatever its outcome, and also when orderApi is null.
        activity.loadMoreOrdersNotify();
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the generic cast is erased, the original throwable is thrown as it is, without
        // wrapping. The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * 刷新订单列表的回调
     */
    public static final class FetchSuccess extends Il_2 implements I1_2 {
        /**
         * The activity whose order list and bridge this callback updates.
         */
        final RefundH5Activity activity;

        public FetchSuccess(RefundH5Activity activity) {
            super(1);
            this.activity = activity;
        }

        public static final void showEmptyToast(RefundH5Activity activity) {
            Toast.makeText(
                            activity,
                            Codec.transform(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_LONG
                    )
                    .show();
        }

        public static final void ignoreResult(String result) {
        }

        /**
         * Appends the page to the shared list, serializes the whole list with Gson, and sends it
         * to the page. loadOrders cleared the list first, so a first page of 10 orders sends those
         * 10.
         */
        public final void onPageLoaded(ReturnPageData<VipOrder> returnPageData) {
            try {
                String logMsg1 = Codec.transform(
                        new byte[]{},
                        new byte[]{});
                LogHelper.logDetail(logMsg1, Codec.transform(new byte[]{}, new byte[]{}));
                List<VipOrder> orderList = RefundH5Activity.getOrders(this.activity);
                orderList.addAll(returnPageData.getDataList());

                List<VipOrder> orderList2 = RefundH5Activity.getOrders(this.activity);
                // Serializes the whole list, not just the new page; the JSON is placed as a string
                // value, so the page receives it as text.
                String jsonData = new Gson().toJson(orderList2);

                JSBuilder jsBuilder = RefundH5Activity.getJsBuilder(this.activity);
                if (jsBuilder != null) {
                    JSONObject jsonObj1 = new JSONObject()
                            .put(
                                    Codec.transform(
                                            new byte[]{},
                                            new byte[]{}),
                                    jsonData
                            );

                    ValueCallback<String> callback = FetchSuccess::ignoreResult;
                    String methodName = Codec.transform(
                            new byte[]{},
                            new byte[]{});
                    jsBuilder.callJsCustomAction(
                            methodName,
                            jsonObj1,
                            callback
                    );
                }

                // An empty first page shows a constant toast; runOnUiThread posts it in case the
                // callback arrives off the UI thread.
                if (returnPageData.getDataList().isEmpty()) {
                    RefundH5Activity currentActivity = this.activity;
                    currentActivity.runOnUiThread(() -> showEmptyToast(currentActivity));
                }

            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public Object invoke(Object obj) {
            // Casts the untyped argument from the submitter to the page object.
            this.onPageLoaded((ReturnPageData<VipOrder>) obj);
            return IJIjljji1.Il_2.JJJL;
        }
    }

    /**
     * 加载更多订单的回调
     */
    public static final class FetchMoreSuccess extends Il_2 implements I1_2 {
        final RefundH5Activity activity;

        public FetchMoreSuccess(RefundH5Activity activity) {
            super(1);
            this.activity = activity;
        }

        public static final void showNoMoreToast(RefundH5Activity activity) {
            Toast.makeText(activity, AppContext.getContext().getString(StringIds.noMoreDataText), Toast.LENGTH_LONG)
                    .show();
        }

        public static final void ignoreResult(String result) {
        }

        /**
         * Same flow as FetchSuccess, but the list was not cleared, so the page always receives the
         * full list. For example, 10 held orders plus a page of 5 sends 15.
         */
        public final void onPageLoaded(ReturnPageData<VipOrder> returnPageData) {
            try {
                LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}),
                        Codec.transform(new byte[]{}, new byte[]{}));
                RefundH5Activity.getOrders(this.activity).addAll(returnPageData.getDataList());
                String jsonData = new Gson().toJson(RefundH5Activity.getOrders(this.activity));
                JSBuilder jsBuilder = RefundH5Activity.getJsBuilder(this.activity);
                if (jsBuilder != null) {
                    JSONObject jsonObj1 = new JSONObject()
                            .put(Codec.transform(new byte[]{}, new byte[]{}), jsonData);
                    ValueCallback<String> callback = FetchMoreSuccess::ignoreResult;
                    jsBuilder.callJsCustomAction(Codec.transform(new byte[]{}, new byte[]{}),
                            jsonObj1, callback);
                }
                // An empty next page means there is no more data, shown with the no-more-data
                // text.
                if (returnPageData.getDataList().isEmpty()) {
                    RefundH5Activity currentActivity = this.activity;
                    currentActivity.runOnUiThread(() -> showNoMoreToast(currentActivity));
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public Object invoke(Object obj) {
            this.onPageLoaded((ReturnPageData<VipOrder>) obj);
            return IJIjljji1.Il_2.JJJL;
        }
    }

    /**
     * 获取订单列表失败的回调
     */
    public static final class FetchFail extends Il_2 implements I1_2 {
        final RefundH5Activity activity;

        /**
         * Failure callback shared by both fetch paths; it receives a message string.
         */
        public FetchFail(RefundH5Activity activity) {
            super(1);
            this.activity = activity;
        }

        public final void onError(String msg) {
            // The message is shown directly on the thread that calls onError; it is not posted
            // with runOnUiThread.
            Toast.makeText(activity, msg, Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public Object invoke(Object obj) {
            // Casts the untyped argument to the error message before showing it.
            onError((String) obj);
            return IJIjljji1.Il_2.JJJL;
        }
    }
}
