package com.ai.camera;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.appinfo.DatabaseManager;
import app.privacy.PrivacyAgreement;
import com.tencent.tinker.loader.app.TinkerApplication;
import privacy.PrivacyBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Its own class: the start's statics live per JVM, and the suite gives each test class a fresh one.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartAgreedTest.AgreedApp.class)
public class AppStartAgreedTest {

    /** The manifest's application on a device where the user agreed at an earlier start. */
    public static final class AgreedApp extends TinkerApplication {
        public AgreedApp() {
            super(7, "com.ai.camera.App");
        }

        @Override
        protected void attachBaseContext(Context base) {
            PrivacyAgreement.FACTORY.get().agree(base);
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            DatabaseManager.instance.getIdFile().cachedId = "device-1"; // a device that has its id already
            super.onCreate();
        }
    }

    // Agreed already: the modules' agreed step and the patch install run during the start itself.
    @Test
    public void agreedBeforeRunsTheAgreedModulesAtStart() {
        assertTrue(PrivacyBootstrap.started);
        assertTrue(Zentabex.AppStartup.isInitialized());
    }
}
