/*
 * Acts as the fallback push handler, claiming message id 0. dispatchMessage posts a big-text
 * notification whose channel and payload come from the app's ChannelProvider held in
 * Notifications, and whose tap sends a package-scoped broadcast carrying the message.
 * processMessage then hands the action's link to the same provider.
 */
package messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import notification.NotificationExtras;
import notification.NotificationHelper;
import push.messages.PushMessageHandler;
import pushmodel.PushAction;
import pushmodel.PushMessage;

/**
 * Handles the push messages no other handler takes: it shows each as a notification, and a tap
 * opens the message's link through the app's {@link ChannelProvider}.
 */
public class DefaultChannelProvider extends PushMessageHandler {

    @Override
    public int[] fetchMessageIds() {
        return new int[]{0};
    }

    @Override
    public void dispatchMessage(PushMessage message, PushAction action, Context context) {
        ChannelProvider provider = Notifications.getCallback();
        // Without a provider an empty NotificationExtras is used, and a null action counts as type
        // 0.
        NotificationExtras extras = provider != null ? provider.getExtras(action != null ? action.getType() : 0) : new NotificationExtras();
        Intent click = new Intent("com.wasp.push.onreceivemsg.click").setPackage(context.getPackageName());
        click.putExtra("CLICK_OBJ", message);
        // The message id, cast to int, is both the PendingIntent request code and the notification
        // id, so a later message with the same id replaces the earlier notification and, through
        // FLAG_UPDATE_CURRENT, its click extras.
        PendingIntent intent = PendingIntent.getBroadcast(context, (int) message.messageId, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.showBigTextNotification(context, (int) message.messageId, message.title, message.content,
                0, null, message.title, intent, extras.channelId, extras.payload, 1);
    }

    @Override
    public void processMessage(PushMessage message, PushAction action, Context context) {
        ChannelProvider provider = Notifications.getCallback();
        if (provider != null && action != null) {
            // Type 1 is passed as the VIP flag; with no provider or no action nothing is opened.
            provider.openUrl(String.valueOf(action.getType()), action.getUrl(), action.getType() == 1, message.trigger);
        }
    }
}
