/*
 * Posts a big-text notification through NotificationHelper and reads it back from the shadow
 * NotificationManager by its id. It then checks the title, the big text and the importance of the
 * registered channel.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void bigTextNotificationIsPostedWithItsTitleAndText() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationChannel channel = new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_LOW);

        // The second argument, 7, is the id used below to look up the posted notification.
        NotificationHelper.showBigTextNotification(context, 7, "Title", "Body", 0, null, "ticker", null, "push", channel, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertNotNull(notification);
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The channel passed in asks for low importance, yet the channel registered under push
        // must come out high.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("push").getImportance());
    }
}
