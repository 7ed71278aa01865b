/*
 * Checks that an analytics event logged through the public call lands in the event-log channel's
 * buffer with the expected event number and module name.
 */
package app.analytics5;

import static org.junit.Assert.assertEquals;

import app.analytics2.AnalyticsEvents;
import app.cache.CacheItemA;
import app.eventlog.PbEventUploader;
import app.identity.SdkFacade;
import app.monitor.LifecycleManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventSinkTest {

    @Test
    public void loggedEventReachesTheEventLogChannel() throws Exception {
        SdkFacade.setupContext(RuntimeEnvironment.getApplication());
        LifecycleManager.getInstance().initialize("{}");
        PbEventUploader channel = LifecycleManager.getInstance().getTaskExecutor();
        // Emptied first so the first buffered item can only be this test's event.
        channel.eventBuffer.clear();

        AnalyticsEvents.logEvent("login", "shown", "phone");
        CacheItemA logged = null;
        // Polls every 50 ms for up to 5 seconds, reading a copy of the buffer while other threads
        // may still add to it; if nothing arrives, logged stays null and the test fails.
        for (int i = 0; i < 100 && logged == null; i++) {
            Thread.sleep(50);
            ArrayList<CacheItemA> buffered = new ArrayList<>(channel.eventBuffer);
            logged = buffered.isEmpty() ? null : buffered.get(0);
        }
        assertEquals(67244405, logged.EN);
        assertEquals("app", logged.MN);
    }
}
