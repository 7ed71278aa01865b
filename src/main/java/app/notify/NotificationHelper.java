/*
 * Shows a notification for a display request when the config allows it. It creates the "nox"
 * channel on API 26 and above, and picks a factory from the config or builds one from the
 * request's bitmaps. Slots come from a fixed rotating ID pool, so a new notification replaces the
 * one in its slot. cancelAll clears every slot in the pool.
 */
package app.notify;

import app.common.EventListener;
import app.common.NotificationFactory;
import app.install.receiver.PackageStateReceiver;
import app.install.receiver.RichNotification;
import packages.PackageRecord;
import app.stats.image.Analytics;
import app.stats.image.EventBundles;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * The pool has one ID, so every notification uses slot 1110 and replaces the previous one.
     */
    public static final int[] NOTIFICATION_IDS = {1110};

    public static final LinkedList<Integer> pendingIds = new LinkedList<>();

    static {
        for (int id : NOTIFICATION_IDS) {
            pendingIds.addLast(id);
        }
    }

    /**
     * Round-robin: takes the head and puts it back at the tail. For IDs [a, b] the calls return a,
     * b, a, and so on; with the single ID the result is always 1110. The empty check cannot fire
     * while the static block has added at least one ID.
     */
    public static int nextId() {
        if (pendingIds.isEmpty()) {
            throw new IllegalStateException("impossible");
        }
        int id = pendingIds.poll();
        pendingIds.addLast(id);
        return id;
    }

    public static boolean show(Context context, RichNotification.DisplayRequest displayRequest) {
        NotificationFactory factory;
        if (!PackageStateReceiver.getInstance().getConfig().shouldShow(context, displayRequest)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager != null && notificationManager.getNotificationChannel("nox") == null) {
                // Created once; importance 4 is NotificationManager.IMPORTANCE_HIGH.
                NotificationChannel channel = new NotificationChannel("nox", "nox", 4);
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationFactory factory2 = PackageStateReceiver.getInstance().getConfig().getNotificationFactory(displayRequest);
        if (factory2 != null) {
            factory = factory2;
        } else {
            // A missing secondary bitmap gives a BasicNotifier, otherwise a BigPictureNotifier.
            // createdAt becomes the value that getInterval reports.
            factory = createNotifier(context, displayRequest.primaryBitmap, displayRequest.secondaryBitmap, displayRequest.createdAt);
        }
        // Logged before the notification is built or posted.
        Analytics.logEvent(67305333, EventBundles.buildShowBundle(factory.getInterval(), displayRequest.channel, "notify"), true);
        Notification notification = factory.buildNotification(context, displayRequest.request);
        notification.contentIntent = displayRequest.intent;
        notification.deleteIntent = displayRequest.contentIntent;
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        int id = nextId();
        // Cancelling first removes any notification already in this slot before the new one is
        // posted.
        manager.cancel(id);
        manager.notify(id, notification);
        EventListener config = PackageStateReceiver.getInstance().getConfig().getEventListener();
        if (config != null) {
            config.onNotificationShown();
        }
        return true;
    }

    public static NotificationFactory createNotifier(Context context, Bitmap bitmap, Bitmap bitmap2, long j) {
        if (bitmap2 == null) {
            return new BasicNotifier(j, bitmap);
        }
        return new BigPictureNotifier(j, bitmap, bitmap2);
    }

    public static void cancelAll(Context context, PackageRecord packageRecord) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        for (Integer id : pendingIds) {
            notificationManager.cancel(id.intValue());
        }
    }
}
