package app.common;

import android.app.Notification;
import android.content.Context;

import packages.PackageRecord;

/**
 * Builds the notification of an update record.
 */
public interface NotificationFactory {
    Notification buildNotification(Context context, PackageRecord record);

    long getInterval();
}
