/*
 * Starts the manifest's application in a process whose name is the package name plus ":push". It
 * checks that the start still registers the device info provider, while the runtime flags stay off
 * and no app-context listener is set.
 */
package com.ai.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.identity.AppContext;
import app.registrant.DeviceInfoProvider;
import com.tencent.tinker.loader.app.TinkerApplication;
import runtime.RuntimeFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppSubProcessTest.PushProcessApp.class)
public class AppSubProcessTest {

    /** The manifest's application, started in one of the app's other processes. */
    public static final class PushProcessApp extends TinkerApplication {
        public PushProcessApp() {
            // Tinker's loader receives a flags value and the name of the application class that
            // takes over the start.
            super(7, "com.ai.camera.App");
        }

        @Override
        protected void attachBaseContext(Context base) {
            // Set before the superclass attach so that the start-up code sees the sub-process name
            // from its first step.
            ShadowApplication.setProcessName(base.getPackageName() + ":push");
            super.attachBaseContext(base);
        }
    }

    @Test
    public void aSubProcessRegistersServicesButSkipsTheMainProcessModules() {
        assertFalse(RuntimeFlags.isEnabled());
        assertTrue(DeviceInfoProvider.accessor.getInstance() instanceof AppInfoProvider);
        // AppStartTest sees a listener in the main process, and here it must be null.
        assertNull(AppContext.getListener());
    }
}
