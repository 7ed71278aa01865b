/*
 * Drives a purchase through the IAP plugin API that the JS bridge registers, with a mock order
 * server, a dynamic proxy as the ad SDK's config and a Robolectric activity. The test waits for
 * the toast that the failure shows, then checks the request count and that no VIP equity became
 * active.
 */
package app.iap.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.appinfo.DefaultAppInfo;
import app.core2.AdConfig;
import app.core2.AdInitializer;
import app.core2.AdSdk;
import app.core2.StringIds;
import app.download.VipPurchaseViewModel;
import app.identity.SdkFacade;
import app.storage.StoragePaths;

import com.chaos.plugin.iap.config.IAPPluginConfig;

import java.lang.reflect.Proxy;

import kotlin.Unit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IapJsBridgeTest {
    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // A logged-in user buys through the page's IAP plugin; the order answer carries no verified token,
    // so the order is refused: the page shows the request-failed message and no equity is granted.
    @Test
    public void buyingWithAnUnverifiedOrderAnswerEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // Registers connectivity under the hidden service name, here empty, that the HTTP layer
        // asks for.
        context.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Makes app info read again from this application.
        DefaultAppInfo.getInstance().initialized = false;
        SdkFacade.setupContext(app);
        server.enqueue(new MockResponse().setBody("{\"\":1}"));
        server.start();
        // Points the order requests at the mock server.
        StoragePaths.baseUrl = server.url("/").toString();
        AdSdk.setInstance(new AdSdk((AdConfig) Proxy.newProxyInstance(AdConfig.class.getClassLoader(),
                new Class<?>[]{AdConfig.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    // Checked before the type defaults so isLoggedIn answers true while every
                    // other boolean is false.
                    if (method.getName().equals("isLoggedIn")) return true;
                    if (type == String.class) return method.getName().equals("getToken") ? "token" : "";
                    if (type == boolean.class) return false;
                    // Other ints and longs are zero; any other return type, void included, gets
                    // null.
                    return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
                })));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering the bridge installs the goods API that the buy call below uses.
        new IapJsBridge(activity, new VipPurchaseViewModel()).registerApi(null, "vip",
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, ok -> Unit.INSTANCE);

        IAPPluginConfig.getInstance().getGoodsApi().buyGoods(52, "g1", result -> { });
        // Polls for up to 5 seconds, idling the main looper each time so the toast posted there
        // can appear.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only one request reached the server.
        assertEquals(1, server.getRequestCount());
        assertEquals(app.getString(StringIds.requestFailed), ShadowToast.getTextOfLatestToast());
        // The equity observable stays inactive after the refused order.
        assertFalse(AdInitializer.INSTANCE.getObservable().isActive());
    }
}
