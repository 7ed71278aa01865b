/*
 * Opens the launcher activity as the package manager resolves it, then talks to its Flutter engine
 * as the Dart side would. The call helper sends a method call on a channel, idles the main looper
 * so the handlers and their replies run, and returns the raw reply. The tests check that every
 * expected plugin is attached, and that the log-event, login and permission plugins and the main
 * channel answer as expected.
 */
package com.ai.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.account.AccountPlugin;
import app.core2.AdSdk;
import app.identity.AppContext;
import app.account.LoginPlugin;
import app.bridge.BridgeDispatcher;
import app.bridge.ContextPlugin;
import app.bridge.PermissionPlugin;
import app.bridge.ProfitController;
import app.bridge4.LogEventPlugin;
import app.photomanager.PhotoManagerPlugin;
import app.plugin.bridge.PrivacyModule;
import bridge.MethodCallHandler;
import device.info.DeviceInfoCollector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import push.service.Base64StringCodec;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private FlutterEngine engine;

    @Before
    public void openLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app); // as the application's start-up leaves them
        AdSdk.setInstance(new AdSdk(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher is MainActivity, so the test opens what a device
        // would open.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        engine = activity.getFlutterEngine();
    }

    // A call as the Dart side sends it; the reply is [result], [code, message, details], or null (not implemented).
    private Object call(String channel, String method, Object arguments) {
        // Starts as a sentinel so that a missing reply stays distinguishable from a null reply,
        // which means "not implemented". The one-element array lets the lambda store the reply.
        Object[] reply = {"no reply"};
        engine.getDartExecutor().handleMessageFromDart(channel, new MethodCall(method, arguments), r -> reply[0] = r);
        // Runs any work posted to the main looper, so a reply that a handler sends later still
        // arrives before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    /**
     * Pairs alternate key and value. For example, args("k","v") gives {k=v}, a repeated key keeps
     * its last value, and an odd count fails with an index error on the last key.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void opensWithEveryPluginAttached() {
        for (Class<?> plugin : Arrays.asList(DeviceInfoCollector.class, MethodCallHandler.class, ProfitController.class,
                BridgeDispatcher.class, ContextPlugin.class, PermissionPlugin.class, LoginPlugin.class, AccountPlugin.class,
                LogEventPlugin.class, PhotoManagerPlugin.class, PrivacyModule.class, Base64StringCodec.class)) {
            // The raw class cast satisfies the generic signature of has(), and the class name as
            // the message tells which plugin is missing.
            assertTrue(plugin.getName(), engine.getPlugins().has((Class) plugin));
        }
    }

    @Test
    public void logEventPluginAnswersItsCalls() {
        String logEvent = LogEventPlugin.class.getName();
        // A success reply is a one-element list, here holding the callback channel name that ends
        // in the register code 5.
        assertEquals(Collections.singletonList("plugins.flutter.io/pandora_core/logevent/registerLogEventCallBack/5"),
                call(logEvent, "registerLogEventCallBack", args("registerCode", 5)));
        // A one-element reply means that the event was logged without error.
        assertEquals(1, ((List<?>) call(logEvent, "logEvent", args("moduleName", "m", "eventName", "7",
                "parameters", args("k", "v")))).size());
        // Without an event name the cast fails and the call answers an error.
        assertEquals(3, ((List<?>) call(logEvent, "logEvent", args("moduleName", "m"))).size());
    }

    @Test
    public void loginPluginAnswersIsLogin() {
        assertEquals(Collections.singletonList(false), call(LoginPlugin.class.getName(), "isLogin", null));
    }

    @Test
    public void permissionRequestAnswersGrantedOrDenied() {
        // The hidden channel and method names all come out empty; PermissionPlugin attaches last on that name.
        List<String> both = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The replies follow the grants at the time of each call: 2 with neither permission
        // granted, 1 with only the camera permission, and -2 with both. Grants made on the
        // application shadow persist across the later calls.
        assertEquals(Collections.singletonList(2), call("", "", both));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(Collections.singletonList(1), call("", "", both));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(Collections.singletonList(-2), call("", "", both));
    }

    @Test
    public void unknownMethodOnTheMainChannelIsNotImplemented() throws Exception {
        Object[] reply = {"no reply"};
        // Calls the static handler directly rather than through the engine, so the reply is read
        // without any looper idling.
        MainActivity.handleMethodCall(activity, new channel.MethodCall("unknown", null), new MethodChannel.Reply(r -> reply[0] = r));
        assertNull(reply[0]);
    }
}
