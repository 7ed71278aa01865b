package messaging;

import notification.NotificationExtras;

/**
 * The app's part in showing push messages: the channel of a message type, and opening a link.
 */
public interface ChannelProvider {
    NotificationExtras getExtras(int type);

    void openUrl(String type, String rawUrl, boolean isVip, String extra);
}
