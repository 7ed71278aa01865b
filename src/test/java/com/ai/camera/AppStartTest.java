package com.ai.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import app.appinfo.DatabaseManager;
import app.core2.AdSdk;
import app.identity.AppContext;
import app.init.AttributionBroadcaster;
import app.init.AttributionChannel;
import app.init.ChangeNotifier;
import app.privacy.PrivacyAgreement;
import app.registrant.DeviceInfoProvider;
import app.sync3.SyncManager;
import lifecycle.AppLifecycle;
import privacy.PrivacyBootstrap;
import privacy.PrivacyModule;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    // The application comes from the manifest, as Android starts it; the user has not agreed yet.
    @Test
    public void startsThroughTinkerThenWaitsForPrivacyAndAttribution() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(TinkerApp.class, app.getClass());
        assertSame(app, AppLifecycle.INSTANCE.application);
        assertTrue(DeviceInfoProvider.accessor.getInstance() instanceof AppInfoProvider);
        assertSame(AdSdk.builder.getAdSdk(), AdSdk.builder.getAdSdk());
        assertNotNull(AppContext.getListener()); // main process only
        assertFalse(PrivacyBootstrap.started);

        // The integrity SDK's class is not there: the start reports it and the process is killed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Hidden preference names all come out empty here, so one file holds every hidden key and
        // the start's stored time would be read back as a string: start the agreed path without it.
        app.getSharedPreferences("", 0).edit().clear().commit();
        DatabaseManager.instance.getIdFile().cachedId = "device-1"; // a device that has its id already
        PrivacyAgreement.FACTORY.get().agree(app);
        ChangeNotifier.INSTANCE.notifyChanged();
        assertTrue(PrivacyBootstrap.started);
        assertTrue(SyncManager.isActive()); // the remote config is up
        assertTrue(Zentabex.AppStartup.isInitialized());

        AttributionBroadcaster.INSTANCE.publishAttribution(AttributionChannel.PRIMARY);
        assertTrue(AppLifecycle.INSTANCE.complete);
        assertTrue(PrivacyModule.INSTANCE.started);
        // Attribution is dispatched once.
        PrivacyModule.INSTANCE.started = false;
        AttributionBroadcaster.INSTANCE.publishAttribution(AttributionChannel.PRIMARY);
        assertFalse(PrivacyModule.INSTANCE.started);

        // Then the launcher activity opens on its engine host.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertFalse(main.isFinishing());
        System.out.println("Started " + app.getClass().getName() + " -> " + App.class.getName()
                + "; privacy agreed, attribution " + AttributionChannel.PRIMARY + "; launcher "
                + main.getClass().getName() + "; integrity check failed, process killed: " + ShadowProcess.wasKilled(Process.myPid()));
    }
}
