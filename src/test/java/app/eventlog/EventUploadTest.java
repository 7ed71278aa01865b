package app.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cache.CacheItemA;
import app.constants.ProviderFactory;
import app.identity.SdkFacade;
import app.monitor.LifecycleManager;
import app.support.ObjectFileStore;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    /**
     * Moves the test clock on while the condition holds: the channel's delayed messages only run
     * when it moves, and the upload runs on another thread, so each step also waits a little.
     */
    private static void runWhile(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void batchThatFailsToUploadIsKeptInTheChannelsFileStore() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        SdkFacade.setupContext(RuntimeEnvironment.getApplication());
        final LifecycleManager manager = LifecycleManager.getInstance();
        manager.initialize("{\"url\":\"" + server.url("/log") + "\"}");
        runWhile(() -> !manager.isStarted());

        final AbEventUploader sender = manager.getEventSender();
        CacheItemA event = new CacheItemA();
        event.setMN("open_camera");
        sender.enqueueEvent(event, ProviderFactory.NetworkConfig.IMMEDIATE.ordinal());
        // The connectivity service's name is a hidden string, so the channel never sees a network
        // and the flush it starts when online is started here. The upload fails before it is sent:
        // the request's device-id header has a hidden (here empty) name, which OkHttp refuses.
        sender.scheduleTriggeredFlush("online");
        runWhile(() -> sender.pendingEvents.isEmpty());
        runWhile(() -> !sender.pendingEvents.isEmpty());

        assertTrue(sender.batches.isEmpty() && sender.eventBuffer.isEmpty() && sender.pendingEvents.isEmpty());
        List<CacheItemA> kept = ObjectFileStore.loadAList(sender.getConfigKey());
        assertEquals(1, kept.size());
        assertEquals("open_camera", kept.get(0).MN);
        server.shutdown();
    }
}
