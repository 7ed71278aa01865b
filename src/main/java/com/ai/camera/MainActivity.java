/*
 * Hosts the Flutter engine and answers one method channel with native account, purchase, sharing,
 * update and SDK-setup actions. configureFlutterEngine creates the channel, sends each incoming
 * call to handleMethodCall, adds the plugins, and registers a prefs listener and a broadcast
 * receiver that onDestroy removes again. Purchase queries and payments arrive from the tracker
 * through the registered function objects and pass through invokeQuery or invokePay. They become
 * coroutines on the main dispatcher that call back into Dart over the same channel. Launch intents
 * and new intents that carry a non-empty extra hand it to ProfitController.
 */
package com.ai.camera;

import core.ExceptionUtil;
import kotlin.Unit;

import channel.MessageChannel;
import channel.MethodCall;

import functions.Accessible;
import kotlin.jvm.functions.Function2;

import app.engine.EngineHost;

import broadcast.BroadcastSender;

import events.EventSender;

import text.StringSearchKt;

import codec.StringCodec;
import app.core2.AdSdk;
import app.core2.VipGoodsLoader;
import app.core2.VipOrderRepository;
import app.bridge.BridgeDispatcher;
import app.bridge.ContextPlugin;
import device.info.DeviceInfoCollector;
import bridge.MethodCallHandler;
import app.bridge.PermissionPlugin;
import app.bridge.ProfitController;
import app.common.UpdateManager;
import app.coroutine.CoroutineIntrinsics;
import app.iap.vip.AppConfigProvider;
import app.login.LoginManager;
import app.login.LoginManager2;
import media.MediaInfo;
import app.media2.ShareIntentBuilder;
import app.report.SdkFacade;
import info.AppInfo;
import share.ShareContent;
import wechat.WeChatShare;
import files.UriProvider;

import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import coroutines.ScopeFactory;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import internal.DownloadRequest;

import collections.Lists;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.flutter.embedding.engine.FlutterEngine;

import org.hercules.prm.PrmClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.ai.account.ui.LogoutActivity;
import com.ai.account.ui.TLoginActivity;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.mob.MobSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MainActivity extends EngineHost {
    /**
     * Name of the channel created in configureFlutterEngine; Dart must open a channel with the
     * same name for its calls to reach handleMethodCall.
     */
    public static final String CHANNEL_NAME = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final Companion companion = new Companion(null);
    /**
     * Kept in a field so onDestroy can pass removeListener the same object that
     * configureFlutterEngine passed to addListener.
     */
    public final MainActivity$MessageListener messageListener = new MainActivity$MessageListener();
    /**
     * Registered and unregistered through BroadcastSender in the same pairing as messageListener.
     */
    public final MainActivity$AppReceiver appReceiver = new MainActivity$AppReceiver();
    /**
     * Null until configureFlutterEngine runs; the coroutines read it through getMethodChannel and
     * send nothing while it is null.
     */
    public MessageChannel methodChannel;

    /**
     * Coroutine body launched by queryIapProducts: it sends the product query map to Dart and
     * routes the reply to the IAP callback through MainActivity$PayResultCallback.
     */
    private final class MethodCallLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        final IAPCommonApi.IAPCallback callback;
        final DownloadRequest<HashMap<String, Integer>> params;

        public MethodCallLauncher(DownloadRequest<HashMap<String, Integer>> params, IAPCommonApi.IAPCallback callback, Continuation<? super MethodCallLauncher> completion) {
            super(2, (Continuation) completion);
            this.params = params;
            this.callback = callback;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each run gets a fresh instance that carries the same params and callback, so label
            // starts at 0 again.
            return (Continuation<Unit>) (Continuation) new MethodCallLauncher(params, callback, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((MethodCallLauncher) (Object) create(coroutineScope, completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
            CoroutineIntrinsics.getCoroutineSuspended();
            // The body never suspends, so it only runs with label 0, and any other value is
            // rejected.
            if (this.label != 0) {
                throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
            }
            ExceptionUtil.throwOnFailure(result);
            // The channel is read when the coroutine runs, not when it is launched.
            final MessageChannel channel = MainActivity.getMethodChannel(MainActivity.this);
            if (channel != null) {
                // params.element is the map filled in by queryIapProducts, and the reply goes to
                // the IAP callback through the responder; when the channel is null nothing is
                // sent.
                channel.invokeMethod(StringCodec.transform(new byte[]{}, new byte[]{}), this.params.element, new MainActivity$PayResultCallback(this.callback));
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Coroutine body launched by payIap: it notifies Dart without waiting for a reply, reports
     * success to the IAP callback, and then runs the optional finish action.
     */
    private final class PayIapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        final IAPCommonApi.IAPCallback callback;
        final Accessible<Unit> finish;

        public PayIapCoroutine(IAPCommonApi.IAPCallback callback, Accessible<Unit> finish, Continuation<? super PayIapCoroutine> completion) {
            super(2, (Continuation) completion);
            this.callback = callback;
            this.finish = finish;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new PayIapCoroutine(callback, finish, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((PayIapCoroutine) (Object) create(coroutineScope, completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object result) {
            CoroutineIntrinsics.getCoroutineSuspended();
            if (this.label != 0) {
                throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
            }
            ExceptionUtil.throwOnFailure(result);
            final MessageChannel channel = MainActivity.getMethodChannel(MainActivity.this);
            if (channel != null) {
                // No reply handler is given, so whatever Dart answers has no effect on the result
                // reported below.
                channel.invokeMethod(StringCodec.transform(new byte[]{}, new byte[]{}), null);
            }
            // Success is reported whether or not the channel existed, and before Dart has handled
            // the call.
            this.callback.onResult(IAPResult.success());
            Accessible<Unit> onFinish = this.finish;
            // finish may be null, and it runs only after the callback has been given its result.
            if (onFinish != null) {
                onFinish.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    // Dispatches the calls that arrive on the Flutter method channel.
    public static final void handleMethodCall(MainActivity activity, MethodCall call, MessageChannel.Responder result) throws ClassNotFoundException {
        // A null method name skips the switch and ends in notImplemented below.
        String method = call.method;
        if (method != null) {
            // Each case compares the hash first and then confirms with equals; a failed equals
            // breaks out to notImplemented, so a name with the same hash never runs the wrong
            // branch.
            switch (method.hashCode()) {
                case -2067440356:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Replies true right after issuing the request, without waiting for its
                    // outcome; 1009 is passed through as given.
                    PrmClient.getInstance(activity.getContext()).request(activity.getContext(), 1009);
                    result.success(Boolean.TRUE);
                    return;
                case -1908982150:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Resets the ad SDK preferences; replyResult keeps an exception thrown while
                    // replying from reaching the channel.
                    AdSdk.builder.getAdSdk().getPrefs().reset();
                    activity.replyResult(call.method, result, Boolean.TRUE);
                    return;
                case -1590843353:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // The reply is sent as soon as the login screen is started, not when the user
                    // finishes there.
                    TLoginActivity.companion.startActivity(activity.getContext(),
                            StringCodec.transform(new byte[]{}, new byte[]{}), null);
                    activity.replyResult(call.method, result, Boolean.TRUE);
                    return;
                case -1031701881:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Registers the IAP query and pay handlers and does the other setup in
                    // initPrivacyAndPermissions before answering true.
                    activity.initPrivacyAndPermissions();
                    activity.replyResult(call.method, result, Boolean.TRUE);
                    return;
                case -532472943:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Whatever MediaInfo.collect returns is sent back as the reply value.
                    activity.replyResult(call.method, result, MediaInfo.collect());
                    return;
                case -293804327: {
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // A missing text argument becomes an empty string, so the share list always
                    // holds exactly one entry.
                    String text = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    String content = text != null ? text : "";
                    ArrayList list = new ArrayList<>();
                    list.add(content);
                    Intent intent = new Intent();
                    ShareIntentBuilder.buildShareIntent$default(ShareIntentBuilder.INSTANCE, activity, list, intent, null, 8, null);
                    // Opens the system chooser, titled with the share string resource; this branch
                    // returns without replying on the channel.
                    activity.startActivity(Intent.createChooser(intent,
                            activity.getResources().getString(com.lxxjandroid.cameraaccts.R.string.share)));
                    return;
                }
                case -202123951:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // This case and the next answer with AppInfo data straight through
                    // result.success, bypassing replyResult's exception handling.
                    result.success(AppInfo.INSTANCE.getPrimaryInfo());
                    return;
                case -116236498:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    result.success(AppInfo.INSTANCE.getSecondaryInfo());
                    return;
                case 493100458: {
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Arguments that are not a Map, and values that are not strings, all read as
                    // null instead of throwing a ClassCastException.
                    Object arguments = call.arguments;
                    Map argumentMap = arguments instanceof Map ? (Map) arguments : null;
                    Object sourceValue = argumentMap != null ? argumentMap.get(StringCodec.transform(new byte[]{}, new byte[]{})) : null;
                    String source = sourceValue instanceof String ? (String) sourceValue : null;
                    Object entranceValue = argumentMap != null ? argumentMap.get(StringCodec.transform(new byte[]{}, new byte[]{})) : null;
                    String entrance = entranceValue instanceof String ? (String) entranceValue : null;
                    Object firstExtraValue = argumentMap != null ? argumentMap.get(StringCodec.transform(new byte[]{}, new byte[]{})) : null;
                    String firstExtra = firstExtraValue instanceof String ? (String) firstExtraValue : null;
                    Object secondExtraValue = argumentMap != null ? argumentMap.get(StringCodec.transform(new byte[]{}, new byte[]{})) : null;
                    String secondExtra = secondExtraValue instanceof String ? (String) secondExtraValue : null;
                    // Only extras that are present go into the map; for example, a map holding
                    // just source and entrance leaves both extras out, and extras stays empty.
                    HashMap<String, String> extras = new HashMap<>();
                    if (firstExtra != null) {
                        extras.put(StringCodec.transform(new byte[]{}, new byte[]{}), firstExtra);
                    }
                    if (secondExtra != null) {
                        extras.put(StringCodec.transform(new byte[]{}, new byte[]{}), secondExtra);
                    }
                    // source and entrance may be null here and are passed on as they are, together
                    // with the extras map; the true reply does not wait for the purchase flow.
                    VipOrderRepository.launchVipBuy$default(AdSdk.builder.getAdSdk().getPrefs(), activity, source, entrance, null, 0,
                            null, null, null, null, null, extras, null, null, 7160, null);
                    activity.replyResult(call.method, result, Boolean.TRUE);
                    return;
                }
                case 590378947:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Starts the logout screen and answers true immediately.
                    LogoutActivity.startActivity(activity.getContext());
                    activity.replyResult(call.method, result, Boolean.TRUE);
                    return;
                case 784584857: {
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // A path that already starts with the expected prefix is shared unchanged; any
                    // other path is turned into a content URI, which is null when the file does
                    // not exist.
                    String path = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    ShareContent content = ShareContent.create(true, null,
                            path != null && StringSearchKt.startsWith$default(path,
                                    StringCodec.transform(new byte[]{}, new byte[]{}), false, 2, null)
                                    ? path : activity.toContentUri(activity.getContext(), new File(path)));
                    // This branch passes true to ShareContent.create and uses the Alt toast action
                    // as the fallback; no channel reply is sent.
                    WeChatShare.Companion.getInstance().share(activity, content, new MainActivity$WxMissingToastAltAction(activity));
                    return;
                }
                case 1061345526: {
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // The channel reply is left to the login callback, which answers true on
                    // success and false on error.
                    LoginManager loginManager = LoginManager.INSTANCE;
                    // When a login page is needed, login starts and TLoginActivity is also opened;
                    // otherwise only login runs, with the fallback callback.
                    if (loginManager.needsLoginPage()) {
                        loginManager.login(activity.getContext(), new MainActivity$PluginResultCallback(result));
                        TLoginActivity.companion.startActivity(activity.getContext(),
                                StringCodec.transform(new byte[]{}, new byte[]{}), null);
                        return;
                    }
                    loginManager.login(activity.getContext(), new MainActivity$PluginResultFallbackCallback(result));
                    return;
                }
                case 1299914930:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Runs the update check and replies with an empty string rather than a
                    // boolean.
                    activity.checkForUpdate();
                    activity.replyResult(call.method, result, "");
                    return;
                case 1374969578:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Answers true once the SDK refreshes in initSdks have run.
                    activity.initSdks();
                    activity.replyResult(call.method, result, Boolean.TRUE);
                    return;
                case 1714924062:
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Always answers false and does no other work.
                    activity.replyResult(call.method, result, Boolean.FALSE);
                    return;
                case 1799132363: {
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // A missing value skips openPage; in both cases no reply is sent on the
                    // channel.
                    String value = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    if (value != null) {
                        LoginManager.INSTANCE.openPage(activity, value);
                    }
                    return;
                }
                case 1929703737: {
                    if (!method.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Same path handling as the other WeChat branch, but ShareContent.create gets
                    // false and the fallback is MainActivity$WxMissingToastAction.
                    String path = (String) call.argument(StringCodec.transform(new byte[]{}, new byte[]{}));
                    ShareContent content = ShareContent.create(false, null,
                            path != null && StringSearchKt.startsWith$default(path,
                                    StringCodec.transform(new byte[]{}, new byte[]{}), false, 2, null)
                                    ? path : activity.toContentUri(activity.getContext(), new File(path)));
                    WeChatShare.Companion.getInstance().share(activity, content, new MainActivity$WxMissingToastAction(activity));
                    return;
                }
                default:
                    break;
            }
        }
        // Reached for a null method, an unknown hash, or a hash match whose equals check fails.
        result.notImplemented();
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The base class configures the engine first; the channel below is bound to this engine's
        // binary messenger.
        super.configureFlutterEngine(flutterEngine);
        final MainActivity activity = this;
        this.methodChannel = new MessageChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_NAME);
        // The lambda passes this activity so that the static handleMethodCall can reach its
        // instance methods.
        this.methodChannel.setMethodCallHandler((call, result) -> handleMethodCall(activity, call, result));
        // An exception from any plugin add skips the adds after it, but the listener and receiver
        // below are still registered.
        try {
            flutterEngine.getPlugins().add(new DeviceInfoCollector());
            flutterEngine.getPlugins().add(new MethodCallHandler());
            flutterEngine.getPlugins().add(ProfitController.Companion.getInstance());
            flutterEngine.getPlugins().add(BridgeDispatcher.FACTORY.getDispatcher());
            flutterEngine.getPlugins().add(new ContextPlugin());
            flutterEngine.getPlugins().add(new PermissionPlugin(this));
        } catch (Exception e) {
        }
        // Paired with removeListener and unregisterReceiver in onDestroy, which use the same field
        // instances.
        AdSdk.builder.getAdSdk().getPrefs().addListener(this.messageListener);
        BroadcastSender.getInstance(this).registerReceiver(this.appReceiver, new IntentFilter(StringCodec.transform(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns null for a file that does not exist; otherwise builds a content URI from an
     * authority made of the package name plus a suffix.
     */
    public final String toContentUri(Context context, File file) {
        if (!file.exists()) {
            return null;
        }
        Uri uri = UriProvider.getUriForFile(context,
                context.getPackageName() + StringCodec.transform(new byte[]{}, new byte[]{}), file);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the named package may read the file
        // through this URI.
        context.grantUriPermission(StringCodec.transform(new byte[]{}, new byte[]{}), uri, 1);
        return uri.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // msg stays null when there is no intent or no such extra; an empty string is treated the
        // same way and is not posted.
        String msg = null;
        Intent intent = getIntent();
        if (intent != null) {
            msg = intent.getStringExtra(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        if (msg != null && msg.length() > 0) {
            // The second argument is true on first creation, whereas onNewIntent leaves it at the
            // method's default.
            ProfitController.Companion.getInstance().postResultDelayed(msg, true);
        }
        // Starts watching the keyboard for this activity on every creation.
        LoginManager2.INSTANCE.watchKeyboard(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String msg = null;
        if (intent != null) {
            msg = intent.getStringExtra(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        if (msg != null && msg.length() > 0) {
            // Reads the same extra as onCreate, for an intent delivered to the activity while it
            // is already running.
            ProfitController.postResultDelayed$default(ProfitController.Companion.getInstance(), msg, false, 2, null);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener and receiver added in configureFlutterEngine so that neither
        // outlives this activity.
        super.onDestroy();
        AdSdk.builder.getAdSdk().getPrefs().removeListener(this.messageListener);
        BroadcastSender.getInstance(this).unregisterReceiver(this.appReceiver);
    }

    public final void initPrivacyAndPermissions() {
        // Starts loading default goods for two ids, each made of the tracker's platform id
        // followed by a different suffix.
        VipGoodsLoader.startLoadingDefaults(AdSdk.builder.getAdSdk().getTracker(), this, Lists.listOf(new String[]{AdSdk.builder.getAdSdk().getTracker().getPlatformId() + StringCodec.transform(new byte[]{}, new byte[]{}), AdSdk.builder.getAdSdk().getTracker().getPlatformId() + StringCodec.transform(new byte[]{}, new byte[]{})}), null, 0, 12, null);
        // Registers the query and pay function objects on the tracker under two names; when
        // called, they reach queryIapProducts and payIap on this activity.
        AdSdk.builder.getAdSdk().getTracker().registerCallback(StringCodec.transform(new byte[]{}, new byte[]{}), new MainActivity$IapQueryFunction(this));
        AdSdk.builder.getAdSdk().getTracker().registerCallback(StringCodec.transform(new byte[]{}, new byte[]{}), new MainActivity$IapPayFunction(this));
        AdSdk.builder.getAdSdk().getTracker().setListener(new MainActivity$PurchaseListener());
        // Login setup and the policy grant to MobSDK come after the tracker setup, and true marks
        // the policy as granted.
        LoginManager2.INSTANCE.init(this);
        MobSDK.submitPolicyGrantResult(true);
    }

    /**
     * Sends value as the reply; if sending throws, it reports an exception built from the method
     * name, the value and the thrown message instead of letting it reach the caller.
     */
    public final void replyResult(String method, MessageChannel.Responder result, Object value) {
        try {
            result.success(value);
        } catch (Throwable th) {
            EventSender.send(new Exception(method + StringCodec.transform(new byte[]{}, new byte[]{}) + value + StringCodec.transform(new byte[]{}, new byte[]{}) + th.getMessage()));
        }
    }

    public final void initSdks() {
        // Called by the channel before it replies true; debug mode is set to true on every call.
        SdkFacade.uploadNow();
        SdkFacade.refresh();
        AppConfigProvider.defaults.setDebugMode(true);
        UpdateManager.refresh();
    }

    /**
     * Builds the query map and launches MethodCallLauncher on the main dispatcher, so the channel
     * call happens on the main thread; activity and finish are not used.
     */
    public final void queryIapProducts(Activity activity, JSONObject args, IAPCommonApi.IAPCallback callback, Accessible<Unit> finish) {
        DownloadRequest<HashMap<String, Integer>> params = new DownloadRequest<>();
        params.element = new HashMap<>();
        // When args is present, each value comes from optInt, which yields 0 for a missing or
        // non-numeric key, and when args is null the defaults are 1 and 999. For example, args
        // holding only the first key as 5 gives 5 and 0.
        if (args != null) {
            int productId = args.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
            int count = args.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
            Integer productId2 = Integer.valueOf(productId);
            params.element.put(StringCodec.transform(new byte[]{}, new byte[]{}), productId2);
            Integer count2 = Integer.valueOf(count);
            params.element.put(StringCodec.transform(new byte[]{}, new byte[]{}), count2);
        } else {
            params.element.put(StringCodec.transform(new byte[]{}, new byte[]{}), 1);
            params.element.put(StringCodec.transform(new byte[]{}, new byte[]{}), 999);
        }
        // launch returns at once, and the callback is answered later, once Dart replies through
        // MainActivity$PayResultCallback.
        BuildersKt.launch$default(ScopeFactory.create(Dispatchers.getMain()), null, null, new MethodCallLauncher(params, callback, null), 3, null);
    }

    public final void payIap(Activity activity, JSONObject args, IAPCommonApi.IAPCallback callback, Accessible<Unit> finish) {
        // Only callback and finish reach the coroutine; activity and args are not used.
        BuildersKt.launch$default(ScopeFactory.create(Dispatchers.getMain()), null, null, new PayIapCoroutine(callback, finish, null), 3, null);
    }

    public final void checkForUpdate() {
        UpdateManager.check(this);
    }

    /**
     * Static accessor used by the inner coroutines; it returns null before configureFlutterEngine
     * has run.
     */
    public static final MessageChannel getMethodChannel(MainActivity activity) {
        return activity.methodChannel;
    }

    /**
     * Bridge called by MainActivity$IapPayFunction; it forwards its arguments unchanged to payIap
     * on mainActivity.
     */
    public static final void invokePay(MainActivity mainActivity, Activity activity, JSONObject args, IAPCommonApi.IAPCallback callback, Accessible finish) {
        mainActivity.payIap(activity, args, callback, finish);
    }

    /**
     * Bridge called by MainActivity$IapQueryFunction; it forwards its arguments unchanged to
     * queryIapProducts on mainActivity.
     */
    public static final void invokeQuery(MainActivity mainActivity, Activity activity, JSONObject args, IAPCommonApi.IAPCallback callback, Accessible finish) {
        mainActivity.queryIapProducts(activity, args, callback, finish);
    }
}
