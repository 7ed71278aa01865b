/*
 * Checks that RemotePrefs reads and writes a named preference file through a registered service,
 * and uses the process's own SharedPreferences when no service is registered. The steps must run
 * in this order: the failing write and the local read happen before register, and everything after
 * it depends on the service existing.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemotePrefsTest {

    @Test
    public void valuesWrittenThroughTheServiceAreReadBackAlsoThroughTheFallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No service registered yet: writes fail and reads fall back to the local file.
        assertFalse(RemotePrefs.putInt(context, "ns", "count", 3));
        // The value is written straight into the local file, so the read below can only return 7
        // by falling back to that file.
        context.getSharedPreferences("ns", Context.MODE_PRIVATE).edit().putInt("count", 7).commit();
        assertEquals(7, RemotePrefs.getInt6(context, "ns", "count", 0));

        // From here on, the put helpers report success because a service now exists.
        RemotePrefs.register(context);
        assertTrue(RemotePrefs.putLong(context, "ns", "id", 42L));
        assertTrue(RemotePrefs.putBoolean(context, "ns", "done", true));
        assertEquals(42L, RemotePrefs.getLong6(context, "ns", "id", -1L));
        assertTrue(RemotePrefs.getBoolean5(context, "ns", "done", false));

        // Another process reaches the store through the binder's proxy.
        KeyValueStore proxy = new KeyValueStore.Stub.Proxy(RemotePrefs.getImageLoader(context));
        // Values written through the proxy are read back through both the static helper and the
        // proxy, so each path reaches the same store.
        proxy.putStringList("ns", "tags", Arrays.asList("a"));
        proxy.putString("ns", "name", "x");
        assertEquals(Arrays.asList("a"), RemotePrefs.getStringList(context, "ns", "tags"));
        assertEquals("x", proxy.getString("ns", "name", null));
        // A long written through the service shows up in the plain local SharedPreferences "ns",
        // so the service keeps its values in that file.
        assertEquals(42L, context.getSharedPreferences("ns", Context.MODE_PRIVATE).getLong("id", 0L));

        // After clearing, the read returns the caller's default "d" because the "name" entry is
        // gone.
        RemotePrefs.clearPrefs(context, "ns");
        assertEquals("d", RemotePrefs.getString7(context, "ns", "name", "d"));
    }
}
