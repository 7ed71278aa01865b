/*
 * Drives a battery observer with a power-connected broadcast and, 90 shadow-clock seconds later, a
 * power-disconnected one, idling the main looper after each. It checks that the record folder does
 * not exist after the first broadcast and holds exactly one file after the second.
 */
package battery.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import app.appinfo.DefaultAppInfo;
import app.identity.SdkFacade;
import core.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class BatteryObserverTest {

    @Test
    public void secondPowerBroadcastWritesABatteryRecord() {
        Application app = RuntimeEnvironment.getApplication();
        // Sent as sticky before the observer is built, so a later registration for this action
        // still receives it, here with level 40 on a scale of 100.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 100));
        // Clears the flag and the scheduler singleton that earlier tests in the same JVM may have
        // set, so the observer starts from fresh state for this application.
        DefaultAppInfo.getInstance().initialized = false;
        SdkFacade.setupContext(app);
        TaskScheduler.instance = null;
        new BatteryObserver(app);
        File records = new File(app.getFilesDir(), "records/24");

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // File.list() returns null when the directory is missing, so the first broadcast alone has
        // not even created the record folder.
        assertNull(records.list());

        // Moves the shadow clock forward before the second broadcast, so the two broadcasts are 90
        // seconds apart in the observer's view.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, records.list().length);
    }
}
