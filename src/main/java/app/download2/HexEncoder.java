/*
 * Keeps one notification per download, keyed by the download id cast to int. notifyPending walks
 * the records: it posts a progress notification for each non-quiet record with status 192 and
 * cancels the notification of every other record. Every call gets its manager from manager, which
 * creates the channel on API 26 and later when it is missing. setService swaps the service, and
 * later calls use the new one.
 */
package app.download2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.LongSparseArray;

/**
 * Shows a progress notification for each visible download that runs, and removes it when the
 * download stops or is gone.
 */
public class HexEncoder {
    public Service service;
    public final NetworkHelper networkHelper;
    public final String channelId;

    public HexEncoder(Service service, NetworkHelper networkHelper, String channelId) {
        this.service = service;
        this.networkHelper = networkHelper;
        // The same id also serves as the channel's visible name when manager creates the channel.
        this.channelId = channelId != null ? channelId : "downloads";
    }

    public void setService(Service service) {
        this.service = service;
    }

    public NotificationManager manager() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating the channel here, before any notify, means
        // a notification never targets a missing channel.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    public void notifyPending(LongSparseArray<DownloadRecord> records) {
        NotificationManager manager = manager();
        for (int i = 0; i < records.size(); i++) {
            DownloadRecord record = records.valueAt(i);
            if (record.quiet || record.status != 192) {
                manager.cancel((int) record.id);
                continue;
            }
            // Percent done, e.g. 250 of 1000 bytes gives 25. Multiplying before dividing keeps the
            // fraction. A total of 0 or less gives 0 and an indeterminate bar.
            int progress = record.totalBytes > 0 ? (int) (record.currentBytes * 100 / record.totalBytes) : 0;
            Notification notification = new Notification.Builder(service, channelId)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(record.title)
                    .setProgress(100, progress, record.totalBytes <= 0)
                    .setOngoing(true)
                    .build();
            manager.notify((int) record.id, notification);
        }
    }

    public void cancel(long id) {
        manager().cancel((int) id);
    }
}
