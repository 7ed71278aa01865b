/*
 * Tests the remote config cache under Robolectric: a cloud update broadcast must reload stored
 * entries into the value cache and notify the module's listener, and an experiment past its end
 * time must be dropped along with the cached values of its tags.
 */
package app.analytics3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.identity.SdkFacade;
import app.sync3.SyncManager;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        SdkFacade.setupContext(app);
        // Clearing the static provider keeps a store left by an earlier test from being reused.
        CacheStore.provider = null;
        SyncManager.start();
    }

    /**
     * Builds one FlatBuffers table with three slots, the key in slot 0 and the value in slot 1;
     * slot 2 stays unset.
     */
    private static ConfigEntry entry(String key, String value) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int k = b.createString(key);
        int v = b.createString(value);
        b.startTable(3);
        b.addOffset(0, k, 0);
        b.addOffset(1, v, 0);
        b.finish(b.endTable());
        ByteBuffer buf = b.dataBuffer();
        // The root offset stored at the buffer's position is relative to that position, so adding
        // them gives the table's absolute start: offset 12 at position 40 puts the table at 52.
        return new ConfigEntry().init(buf.getInt(buf.position()) + buf.position(), buf);
    }

    @Test
    public void updateBroadcastRefreshesCachedValuesAndTellsTheModule() {
        String module = SampleGroup.getDefaultModuleName();
        ConfigCache.valueCache.put("mode", "old");
        CacheStore.saveEntries(Collections.singletonList(new CacheEntry(entry("mode", "new"), module, 5L)));
        final Map<String, String> received = new HashMap<>();
        // The callback copies whatever values the module is told about into received.
        SyncManager.INSTANCE.logEvent((tag, values) -> received.putAll(values), module);

        // The update's action and extra names are hidden strings, which come out empty here.
        Intent update = new Intent("").setClass(app, CloudEventReceiver.class);
        update.putExtra("", new String[]{module});
        app.sendBroadcast(update);
        // Idling delivers the broadcast to the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The stale old value must be replaced by the stored new one.
        assertEquals("new", ConfigCache.getString("mode", null));
        assertEquals("new", received.get("mode"));
    }

    @Test
    public void experimentBeginsAndFinishesWhenItEnds() {
        // The experiment ends one hour from now and covers the single tag color.
        DownloadStore store = new DownloadStore("f", "l", "v", System.currentTimeMillis() + 3600000L,
                new HashSet<>(Collections.singleton("color")), 1);
        ArrayList<DownloadStore> list = new ArrayList<>(Collections.singletonList(store));
        ExperimentManager.INSTANCE.syncExperiments(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ExperimentManager.INSTANCE.exportJson().contains("\"fid\":\"f\""));

        // The experiment's end time passes, here and in the database a reload reads.
        store.updatedAt = System.currentTimeMillis() - 1;
        CacheStore.updateTags(Collections.singletonList(store), false);
        ConfigCache.valueCache.put("color", "red");
        // The export drops the ended experiment at once, before the looper runs.
        assertNull(ExperimentManager.INSTANCE.exportJson());
        shadowOf(Looper.getMainLooper()).idle();

        // Only after idling is the tag's value, planted just before, cleared from the cache.
        assertNull(ConfigCache.valueCache.get("color"));
        assertNull(ExperimentManager.INSTANCE.exportJson());
    }
}
