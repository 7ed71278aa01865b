/*
 * Exposes login operations to Flutter as method calls. Each login-style call builds a stream
 * handler, binds it to a fresh EventChannel whose name ends in the caller's loginCode, and returns
 * that name so the Dart side can subscribe. The activity and messenger arrive through the plugin
 * lifecycle callbacks and are read when channels are created. A channel built before
 * onAttachedToEngine therefore reads a null messenger, and a handler built while detached reads a
 * null activity. Every created channel and its handler stay in handlers until the engine detaches,
 * when each handler is cancelled and unregistered.
 */
package app.account;

import app.account.sync.AccountHelper;
import app.core.MethodPlugin;
import app.identity.AppContext;

import android.app.Activity;
import android.util.ArrayMap;

import bolts.Task;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;
import java.util.concurrent.Callable;

public final class LoginPlugin implements MethodPlugin {

    /**
     * Holds the current activity, set on attach and reattach and cleared on both detach paths.
     * Handlers that need it receive the value current at the moment their channel is created.
     */
    public Activity activity;

    public BinaryMessenger messenger;

    /**
     * Maps every channel made by the create methods to its handler, so onDetachedFromEngine can
     * cancel and unregister them all. Entries are never removed before that.
     */
    public final ArrayMap<EventChannel, EventChannel.StreamHandler> handlers = new ArrayMap<>();

    public LoginPlugin() {
    }

    // Each login method opens its own event channel and returns the channel name.
    @Override
    public Task<?> invokeMethod(String method, Map<String, ? extends Object> argument) {
        // The switch runs on the UI thread through Task.UI_THREAD_EXECUTOR, so channel creation
        // and handler registration happen there. The returned Task completes with the channel
        // name, a Boolean for isLogin, or null for any unrecognized method name.
        return Task.call(new Callable() {
            @Override
            public final Object call() {
                switch (method) {
                    case "wechatLogin":
                        return callWechatLogin(LoginPlugin.this, argument);
                    case "logout":
                        return callLogout(LoginPlugin.this, argument);
                    case "anonymousLogin":
                        return callAnonymousLogin(LoginPlugin.this, argument);
                    case "destroyUser":
                        return callDestroyUser(LoginPlugin.this, argument);
                    case "quickLogin":
                        return callQuickLogin(LoginPlugin.this, argument);
                    case "phoneLoginVerifyCode":
                        return callPhoneLoginVerify(LoginPlugin.this, argument);
                    case "phoneLoginGetVerifyCode":
                        return callGetVerifyCode(LoginPlugin.this, argument);
                    case "isLogin":
                        return Boolean.valueOf(callIsLogin(LoginPlugin.this));
                    default:
                        return null;
                }
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public boolean isLoggedIn() {
        // Reports login state from whether AccountHelper considers the app context registered,
        // independent of any open channel.
        return AccountHelper.isRegistered(AppContext.getContext());
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
    }

    @Override
    public void onDetachedFromActivity() {
        // Handlers already created keep the activity they were handed; only channels created after
        // a later attach see the new one.
        activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Each handler is cancelled before its channel is unregistered, so its listener is
        // dropped. For the shared PhoneLoginHandler this also clears its static activity.
        for (Map.Entry<EventChannel, EventChannel.StreamHandler> entry : handlers.entrySet()) {
            entry.getValue().onCancel(null);
            entry.getKey().setStreamHandler(null);
        }

        // Clearing only after the loop avoids modifying the map while iterating its entry set. The
        // messenger field is left as it was.
        handlers.clear();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    public final String createPhoneVerifyCodeChannel(Map<String, ? extends Object> args) {
        // A missing args map or a non-Integer loginCode leaves loginCode null, which string
        // concatenation turns into a name ending in "/null". For example, loginCode 7 yields
        // ".../phoneLoginGetVerifyCode/7".
        Object getCodeLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = getCodeLo instanceof Integer ? (Integer) getCodeLo : null;
        // Unlike the other create methods this reuses the singleton, so every verify-code channel
        // shares its static listener, sender and activity. Setting the activity here overwrites
        // the one stored by any earlier channel.
        PhoneLoginHandler phoneLoginHandler = PhoneLoginHandler.INSTANCE;
        phoneLoginHandler.setCurrentActivity(activity);
        String channelName = "plugins.flutter.io/pandora_account/login/phoneLoginGetVerifyCode/" + loginCode;
        final EventChannel loginSendCodeChannel = new EventChannel(messenger, channelName);
        loginSendCodeChannel.setStreamHandler(phoneLoginHandler);
        handlers.put(loginSendCodeChannel, phoneLoginHandler);
        return channelName;
    }

    public final String createLogoutChannel(Map<String, ? extends Object> args) {
        Object loginCodeLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = loginCodeLo instanceof Integer ? (Integer) loginCodeLo : null;
        // A new handler is made per call, unlike the phone verify-code path.
        LogoutHandler logoutHandler = new LogoutHandler();
        String channelName = "plugins.flutter.io/pandora_account/login/logout/" + loginCode;
        EventChannel loginLogoutChannel = new EventChannel(messenger, channelName);
        loginLogoutChannel.setStreamHandler(logoutHandler);
        handlers.put(loginLogoutChannel, logoutHandler);
        return channelName;
    }

    public final String createAnonymousLoginChannel(Map<String, ? extends Object> args) {
        Object loginCodeLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = loginCodeLo instanceof Integer ? (Integer) loginCodeLo : null;
        AnonymousLoginHandler anonymousLoginHandler = new AnonymousLoginHandler();
        String channelName = "plugins.flutter.io/pandora_account/login/anonymousLogin/" + loginCode;
        EventChannel loginAnonymousLoginChannel = new EventChannel(messenger, channelName);
        loginAnonymousLoginChannel.setStreamHandler(anonymousLoginHandler);
        handlers.put(loginAnonymousLoginChannel, anonymousLoginHandler);
        return channelName;
    }

    public final String createDestroyUserChannel(Map<String, ? extends Object> args) {
        Object loginCodeLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = loginCodeLo instanceof Integer ? (Integer) loginCodeLo : null;
        // Destroy-user channels are served by a LogoutListener instance rather than a
        // LogoutHandler.
        LogoutListener logoutListener = new LogoutListener();
        String channelName = "plugins.flutter.io/pandora_account/login/destroyUser/" + loginCode;
        EventChannel loginDestroyUserChannel = new EventChannel(messenger, channelName);
        loginDestroyUserChannel.setStreamHandler(logoutListener);
        handlers.put(loginDestroyUserChannel, logoutListener);
        return channelName;
    }

    public final String createQuickLoginChannel(Map<String, ? extends Object> args) {
        Object getLoginLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = getLoginLo instanceof Integer ? (Integer) getLoginLo : null;
        QuickLoginHandler quickLoginHandler = new QuickLoginHandler();
        // The activity is passed before the channel is registered, so the handler already has it
        // when the Dart side starts listening.
        quickLoginHandler.setActivity(activity);
        String channelName = "plugins.flutter.io/pandora_account/login/quickLogin/" + loginCode;
        EventChannel loginQuickLoginChannel = new EventChannel(messenger, channelName);
        loginQuickLoginChannel.setStreamHandler(quickLoginHandler);
        handlers.put(loginQuickLoginChannel, quickLoginHandler);
        return channelName;
    }

    public final String createWechatLoginChannel(Map<String,? extends Object> args) {
        Object wechatLoginLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = wechatLoginLo instanceof Integer ? (Integer) wechatLoginLo : null;
        WechatLoginHandler wechatLoginHandler = new WechatLoginHandler();
        // The same order as above applies. WechatLoginHandler reports an activity-null error on
        // listen if the value given here was null.
        wechatLoginHandler.setActivity(activity);
        String channelName = "plugins.flutter.io/pandora_account/login/wechatLogin/" + loginCode;
        EventChannel wechatLoginChannel = new EventChannel(messenger, channelName);
        wechatLoginChannel.setStreamHandler(wechatLoginHandler);
        handlers.put(wechatLoginChannel, wechatLoginHandler);
        return channelName;
    }

    public final String createPhoneLoginVerifyChannel(Map<String, ? extends Object> args) {
        Object phoneLoginVerifyLo = args != null ? args.get("loginCode") : null;
        Integer loginCode = phoneLoginVerifyLo instanceof Integer ? (Integer) phoneLoginVerifyLo : null;
        LoginHandler phoneLoginVerifyHandler = new LoginHandler();
        String channelName = "plugins.flutter.io/pandora_account/login/phoneLoginVerifyCode/" + loginCode;
        // This uses the same messenger and naming scheme as the other channels, with the verify
        // step handled by a LoginHandler.
        EventChannel phoneLoginVerifyChannel = new EventChannel(this.messenger, channelName);
        phoneLoginVerifyChannel.setStreamHandler(phoneLoginVerifyHandler);
        handlers.put(phoneLoginVerifyChannel, phoneLoginVerifyHandler);
        return channelName;
    }

    /**
     * These static helpers only forward to the matching instance method, and they are what the
     * switch in invokeMethod calls.
     */
    public static final String callWechatLogin(LoginPlugin plugin, Map args) {
        return plugin.createWechatLoginChannel(args);
    }

    public static final String callLogout(LoginPlugin plugin, Map args) {
        return plugin.createLogoutChannel(args);
    }

    public static final String callAnonymousLogin(LoginPlugin plugin, Map args) {
        return plugin.createAnonymousLoginChannel(args);
    }

    public static final String callDestroyUser(LoginPlugin plugin, Map args) {
        return plugin.createDestroyUserChannel(args);
    }

    public static final String callQuickLogin(LoginPlugin plugin, Map args) {
        return plugin.createQuickLoginChannel(args);
    }

    public static final String callGetVerifyCode(LoginPlugin plugin, Map args) {
        return plugin.createPhoneVerifyCodeChannel(args);
    }

    /**
     * Returns a primitive that invokeMethod boxes before completing the Task.
     */
    public static final boolean callIsLogin(LoginPlugin plugin) {
        return plugin.isLoggedIn();
    }

    public static final String callPhoneLoginVerify(LoginPlugin plugin, Map args) {
        return plugin.createPhoneLoginVerifyChannel(args);
    }
}
