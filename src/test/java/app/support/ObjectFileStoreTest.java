/*
 * Appends two single-item lists under the same name and checks that one load returns both items in
 * write order and takes them out of the store, so a second load is empty.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cache.CacheItemA;
import app.identity.SdkFacade;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectFileStoreTest {

    @Test
    public void twoWritesAreMergedAndReadingTakesThemOut() {
        // The store needs the application context set up before any file access.
        SdkFacade.setupContext(RuntimeEnvironment.getApplication());
        CacheItemA first = new CacheItemA();
        first.setMN("first");
        CacheItemA second = new CacheItemA();
        second.setMN("second");
        assertTrue(ObjectFileStore.appendAList(Collections.singletonList(first), "events"));
        assertTrue(ObjectFileStore.appendAList(Collections.singletonList(second), "events"));
        // Loading returns every item appended so far, oldest first.
        List<CacheItemA> merged = ObjectFileStore.loadAList("events");
        assertEquals(2, merged.size());
        assertEquals("first", merged.get(0).MN);
        assertEquals("second", merged.get(1).MN);
        // The first load removed the stored items, so reading again gives an empty list.
        assertTrue(ObjectFileStore.loadAList("events").isEmpty());
    }
}
