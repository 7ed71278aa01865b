/*
 * Opens the purchase screen from its launcher intent and then calls the IAP plugin's goods-list
 * API directly. It checks that the call succeeds and that the single cached goods group stays
 * loaded. The setup registers an extra system service name, points the data store's session key at
 * the app channel, and seeds one goods group.
 */
package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.iap.vip.IapLoginHelper;
import app.identity.AppContext;
import app.identity.SdkFacade;
import app.store.LocalDataStore;
import app.ui.VipBuyLauncher;

import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class VipBuyActivityTest {

    // The purchase screen opens from its launcher with the web page and its IAP bridge; the page's
    // goods-list call succeeds from the cached goods groups, which stay loaded for buying.
    @Test
    public void purchaseScreenOpensAndListsTheCachedGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // Registers the system connectivity manager under an extra service name on the shadow base
        // context, so that a lookup by that name returns it.
        context.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        SdkFacade.setupContext(app);
        IapLoginHelper.INSTANCE.register(app);
        // The data store reads under the app channel's key for this run.
        LocalDataStore.sessionKey = AppContext.getChannel();
        // A JSON array with one object, which becomes the single goods group counted at the end.
        LocalDataStore.instance.setBarrageJson(new JSONArray("[{\"\":\"Gold\"}]"));
        Intent intent = VipBuyLauncher.buildIntent(app, "g1", "Gold", "CNY", 6, "", null, null, null, null, null, null);
        Robolectric.buildActivity(VipBuyActivity.class, intent).setup();

        AtomicReference<IAPResult> result = new AtomicReference<>();
        // Calls the goods API with an empty request object, and the callback stores whatever
        // result it delivers.
        IAPPluginConfig.getInstance().getGoodsApi().godsList(new JSONObject(), result::set);
        // Idling lets the result arrive if it is posted to the main looper rather than given at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IAPResultStatus.SUCCESS, result.get().getStatus());
        // One object in the seeded array gives exactly one group.
        assertEquals(1, LocalDataStore.vipGoodsGroups.size());
    }
}
