/*
 * Tests the login plugin's event channels under Robolectric: each call asks the plugin for a
 * channel name, listens on it through a local Dart executor and collects every message the plugin
 * sends back. The tests then check the order of the progress codes and the stored account state.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.identity.SdkFacade;

import bolts.Task;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginPluginTest {

    private Context context;
    private final DartExecutor dart = new DartExecutor();
    private final List<Object> events = new ArrayList<>();
    private final LoginPlugin plugin = new LoginPlugin();

    @Before
    public void setUp() {
        SdkFacade.setupContext(RuntimeEnvironment.getApplication());
        context = SdkFacade.getContext();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, dart));
    }

    /**
     * Always asks with login code 7, so the expected channel ends in /7; the arguments go only to
     * the listen call.
     */
    private void listen(String method, Object arguments) {
        Task<?> task = plugin.invokeMethod(method, Collections.singletonMap("loginCode", 7));
        // Runs queued main-looper work so the task has finished before its result is read.
        shadowOf(Looper.getMainLooper()).idle();
        String channel = (String) task.getResult();
        assertEquals("plugins.flutter.io/pandora_account/login/" + method + "/7", channel);
        // The collector is registered before listening so messages sent right after listen are not
        // missed.
        dart.setDartMessageHandler(channel, (message, reply) -> events.add(message));
        dart.handleMessageFromDart(channel, new MethodCall("listen", arguments), reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object code(Object event, String key) {
        // Each event is a list whose first element is a map of result fields.
        return ((Map<?, ?>) ((List<?>) event).get(0)).get(key);
    }

    @Test
    public void logoutSendsItsProgressCodesAndForgetsTheAccount() {
        AccountRow account = new AccountRow();
        account.userId = "u1";
        // A stored account gives logout something to remove, which the last assertion checks.
        AccountHelper.saveAccount(context, account);

        listen("logout", null);

        assertEquals(4, events.size());
        assertEquals(100, code(events.get(0), "logoutResultProtocolCode"));
        assertEquals(102, code(events.get(1), "logoutResultProtocolCode"));
        assertEquals(101, code(events.get(2), "logoutResultProtocolCode"));
        assertEquals(null, events.get(3));
        assertFalse(AccountHelper.isRegistered(context));
    }

    @Test
    public void wechatLoginWithoutAnActivityReportsTheErrorAndEnds() {
        // Runs with only the application context and no activity; the first event carries -1001
        // and a null message follows.
        listen("wechatLogin", null);

        assertEquals(2, events.size());
        assertEquals("-1001", ((List<?>) events.get(0)).get(0));
        assertEquals(null, events.get(1));
    }
}
