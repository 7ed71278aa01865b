/*
 * Keeps downloads running as a sticky started service. On each start it creates a notification
 * channel and goes foreground on API 26 and later, then registers itself with the shared download
 * manager and asks it to schedule a sync. On destroy it registers itself again and shuts the
 * manager down. Binding is not supported, so onBind returns null.
 */
package app.download2;

import app.codec.StringCodec.Codec;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class DownloadService extends Service {
    public static final String CHANNEL_ID = Codec.transform(new byte[]{}, new byte[]{});

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance(this).attachService(this);
        DownloadManager.getInstance(this).shutdown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadRecordStore.getInstance(this).getBatchCallback();
        // On API 26 and later a notification needs a channel, and a service started in the
        // foreground must call startForeground promptly; older versions skip both steps.
        if (Build.VERSION.SDK_INT >= 26) {
            String channel = ensureNotificationChannel();
            startForeground(1000000, new Notification.Builder(this, channel)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setCategory(Codec.transform(new byte[]{}, new byte[]{})).build());
        }
        DownloadManager.getInstance(this).attachService(this);
        DownloadManager.getInstance(this).scheduleSync();
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final synchronized String ensureNotificationChannel() {
        NotificationManager manager = (NotificationManager) getSystemService(Codec.transform(new byte[]{}, new byte[]{}));
        String id = Codec.transform(new byte[]{}, new byte[]{});
        String name = Codec.transform(new byte[]{}, new byte[]{});
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        return id;
    }
}
