package app.common;

import com.lxxjandroid.cameraaccts.R;

/**
 * Layout ids of the update toast and notifications.
 */
public final class ResourceIdsF {
    public static final int toastLayout = R.layout.update_toast;
    public static final int notificationLayout = R.layout.update_notification;
    public static final int bigNotificationLayout = R.layout.update_notification_big;
}
