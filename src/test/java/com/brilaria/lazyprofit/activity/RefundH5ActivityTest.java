/*
 * Opens the refund page from its launcher and builds it twice from the same intent. In state 0 it
 * has no JS bridge; with state 1 and a base URL set, it has the bridge and loads the storage files
 * root into its web view.
 */
package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.iap.vip.IapLoginHelper;
import app.identity.SdkFacade;
import app.storage.StorageHelper;
import app.storage.StoragePaths;
import app.ui.RefundLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefundH5ActivityTest {

    @After
    public void tearDown() {
        // Resets the shared state code so that state 1 set by the test does not leak into later
        // tests.
        StorageHelper.INSTANCE.stateCode = 0;
    }

    // The refund page opens from its launcher; in state 0 it has no JS bridge, otherwise it loads
    // the order page from the configured server with the bridge.
    @Test
    public void refundPageOpensWithTheBridgeOnlyOutsideStateZero() {
        Application app = RuntimeEnvironment.getApplication();
        SdkFacade.setupContext(app);
        IapLoginHelper.INSTANCE.register(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RefundLauncher.startRefund(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RefundH5Activity.class.getName(), started.getComponent().getClassName());

        // A separate activity built from the same started intent, checked while the state code is
        // still 0.
        assertNull(Robolectric.buildActivity(RefundH5Activity.class, started).setup().get().jsBuilder);

        StorageHelper.INSTANCE.stateCode = 1;
        // A local base URL is set before the second build, together with state 1.
        StoragePaths.baseUrl = "http://localhost:8080/refund";
        RefundH5Activity page = Robolectric.buildActivity(RefundH5Activity.class, started).setup().get();
        assertNotNull(page.jsBuilder);
        // Compares against the files root that StoragePaths reports rather than a fixed string.
        assertEquals(StoragePaths.instance.getFilesRoot(), shadowOf(page.webView).getLastLoadedUrl());
    }
}
