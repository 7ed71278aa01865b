/*
 * Runs one download task against a mock HTTP server and checks the status it stores. Records are
 * enqueued in the download store, read back through a cursor into a record, and the task is run on
 * the test thread.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.identity.SdkFacade;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTask2Test {
    private final MockWebServer server = new MockWebServer();
    private Context context;
    private DownloadRecordStore store;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        SdkFacade.setupContext(context);
        // The store is a singleton; clearing it makes each test build one for its own context.
        DownloadRecordStore.instance = null;
        store = DownloadRecordStore.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private DownloadRecord enqueue(String path) throws Exception {
        long id = store.enqueue(new DownloadRecordStore.RequestBuilder2(Uri.parse(server.url(path).toString())));
        DownloadRecordStore.RecordQuery query = new DownloadRecordStore.RecordQuery();
        query.setIds(id);
        // The cursor is closed when the block ends, after the record has been built from its
        // current row.
        try (Cursor cursor = store.query(query)) {
            assertTrue(cursor.moveToFirst());
            return new DownloadRecord.TaskCursor(context.getContentResolver(), cursor)
                    .toRecord(context, new NetworkHelper(context), store.getNotifier());
        }
    }

    /**
     * Reads the status column of the record's row in the store, not the in-memory record.
     */
    private int storedStatus(long id) {
        DownloadRecordStore.RecordQuery query = new DownloadRecordStore.RecordQuery();
        query.setIds(id);
        try (Cursor cursor = store.query(query)) {
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndexOrThrow(HttpContract.STATUS));
        }
    }

    @Test
    public void serverErrorEndsTheDownloadFailed() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        DownloadRecord record = enqueue("/app.apk");

        // run is called directly, so the download finishes before the next line.
        new DownloadTask2(context, record, record.monitor).run();

        // The stored status equals the HTTP code the server returned, 500.
        assertEquals(500, storedStatus(record.id));
    }
}
