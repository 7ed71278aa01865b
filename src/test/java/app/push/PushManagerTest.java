/*
 * Stores a push message row in the database, sends the receive broadcast and checks that the
 * message reaches the registered handler and that its row status becomes 1. Work hops between the
 * main looper and a single-thread executor, so the test idles the looper, drains the executor and
 * idles the looper again before asserting.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.appinfo.DefaultAppInfo;
import app.identity.SdkFacade;
import push.messages.PushMessageHandler;
import pushdb.DatabaseProvider;
import pushmodel.PushAction;
import pushmodel.PushMessage;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void pushBroadcastLoadsTheStoredMessageAndRoutesItToItsHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resets the shared app-info singleton so setupContext initializes it again for this
        // test's application.
        DefaultAppInfo.getInstance().initialized = false;
        SdkFacade.setupContext(app);
        // A single-thread executor runs tasks in submission order, which the drain step further
        // down relies on.
        ExecutorHolder.executor = Executors.newSingleThreadExecutor();
        final List<PushMessage> routed = new ArrayList<>();
        PushManager.getInstance().handlers.add(new PushMessageHandler() {
            // The handler reports id 12, the same number carried in the stored message's link.
            public int[] fetchMessageIds() { return new int[]{12}; }
            public void processMessage(PushMessage message, PushAction action, Context context) { }
            public void dispatchMessage(PushMessage message, PushAction action, Context context) { routed.add(message); }
        });
        // PushConfig is initialized before the broadcast, since handling the message happens after
        // that point.
        PushConfig.init(1, 1, 3, "http://localhost/");

        ContentValues values = new ContentValues();
        values.put("msg_id", 5);
        values.put("msg_channel", 3);
        values.put("msg_title", "Sale");
        values.put("msg_link", "push://12/?type=1&url=x");
        // Times are stored in seconds. The local expiry is one hour after the server time, so the
        // message is still valid when handled.
        values.put("msg_servertime", System.currentTimeMillis() / 1000);
        values.put("msg_localexpire", System.currentTimeMillis() / 1000 + 3600);
        DatabaseProvider.getWritableDatabase(app).insert("push_messages", null, values);

        app.sendBroadcast(new Intent("com.wasp.push.onreceivemsg"));
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting an empty task and waiting on it blocks until every task queued earlier on the
        // single thread has finished.
        ExecutorHolder.executor.submit(() -> { }).get();
        // A second idle runs any main-thread work that the executor tasks posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, routed.size());
        assertEquals("Sale", routed.get(0).title);
        try (Cursor cursor = DatabaseProvider.getReadableDatabase(app).rawQuery("SELECT msg_status FROM push_messages WHERE msg_id = ?", new String[]{"5"})) {
            cursor.moveToFirst();
            // After dispatch the message's stored status is expected to be 1.
            assertEquals(1, cursor.getInt(0));
        }
    }
}
