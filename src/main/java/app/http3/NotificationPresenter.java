/*
 * Posts a prebuilt system notification and can also show the same content as a floating overlay
 * that hides itself after 5000 ms. The nested builder wraps Notification.Builder, creates a
 * notification channel on API 26+ when one is missing, records which options were set, and build()
 * produces the Notification plus a presenter that holds it. showNotification posts through
 * NotificationManager and, when autoRedisplay is true, queues showPopup on a main-looper handler.
 * The popup field, the handler and autoDismissTask are shared by showPopup, the dismiss and drag
 * listeners and the timeout, so all of them act on whichever popup is current.
 */
package app.http3;

import app.codec.Codec;

import overlay.FloatingView;
import overlay.NotificationOverlayView;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

public class NotificationPresenter {
    /**
     * Copied from the builder in build(); when true, showNotification also shows the overlay
     * popup.
     */
    public boolean autoRedisplay = false;
    // Hides the popup once its display time is over
    public Runnable autoDismissTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            if (NotificationPresenter.this.popup != null) {
                NotificationPresenter.this.popup.dismissWithAnimation();
            }
        }
    };
    public Context context;
    public Handler handler;
    public Notification notification;
    public NotificationManager notificationManager;
    public NotificationOverlayView popup;
    public RemoteViews remoteViews;

    public NotificationPresenter(Context context, Notification notification, RemoteViews remoteViews) {
        // Bound to the main looper so showPopup, the timeout and the drag restarts run on the UI
        // thread whichever thread the caller is on.
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.notification = notification;
        this.remoteViews = remoteViews;
        // The service name comes from Codec.transform at runtime; the cast throws
        // ClassCastException if that service is not a NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService(Codec.transform(new byte[]{}, new byte[]{}));
    }

    /**
     * i is the notification id; posting again with the same id replaces the earlier notification.
     * The popup is posted rather than called directly so that it is created on the main thread
     * even when this runs on a worker thread.
     */
    public void showNotification(int i) {
        this.notificationManager.notify(i, this.notification);
        if (this.autoRedisplay) {
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    NotificationPresenter.this.showPopup();
                }
            });
        }
    }

    /**
     * Must run on the main thread, which is why showNotification posts it. Any existing popup is
     * replaced, so at most one overlay is held in the field at a time.
     */
    public final void showPopup() {
        NotificationOverlayView notificationOverlayView = this.popup;
        if (notificationOverlayView != null) {
            // The listener is cleared before dismissing, so the old popup's dismissal cannot run
            // the callback below and null out the field after it holds the new popup.
            notificationOverlayView.setOnDismissListener(null);
            this.popup.dismissImmediately();
            this.popup = null;
        }
        // remoteViews is the builder's headsUpView, which is null unless that public field was
        // assigned before build().
        this.popup = new NotificationOverlayView(this.context, this.remoteViews, this.notification);
        this.popup.setOnDismissListener(new FloatingView.DismissListener() {
            @Override // overlay.FloatingView.DismissListener
            public void onDismissed() {
                // Removes the view, clears the field so the timeout task becomes a no-op, and
                // cancels the pending timeout.
                NotificationPresenter.this.popup.removeFromWindow();
                NotificationPresenter.this.popup = null;
                NotificationPresenter.this.handler.removeCallbacks(NotificationPresenter.this.autoDismissTask);
            }
        });
        this.popup.setStateDraggingListener(new NotificationOverlayView.DraggingListener() {
            @Override // overlay.NotificationOverlayView.DraggingListener
            public void onDragStart() {
                // Restarts the countdown on each drag: removing first keeps a timeout posted
                // earlier from firing. A drag 3 s after showing moves the dismissal from 5 s to 8
                // s.
                NotificationPresenter.this.handler.removeCallbacks(NotificationPresenter.this.autoDismissTask);
                NotificationPresenter.this.handler.postDelayed(NotificationPresenter.this.autoDismissTask, 5000L);
            }
        });
        this.popup.show();
        // Starts the initial 5000 ms display time; onDismissed cancels it if the user dismisses
        // the popup earlier.
        this.handler.postDelayed(this.autoDismissTask, 5000L);
    }

    /**
     * Each setter forwards to the wrapped Notification.Builder and returns this for chaining.
     * priority and defaults are also recorded so build() can tell whether a pre-26 default is
     * still needed.
     */
    public static class NotificationBuilder {
        public Notification.Builder builder;
        public Notification builtNotification;
        public Context context;
        public CharSequence contentText;
        public CharSequence contentTitle;
        public int smallIcon;
        public RemoteViews contentView = null;
        public RemoteViews bigContentView = null;
        public RemoteViews headsUpView = null;
        public boolean hasBigContentView = false;
        public boolean autoRedisplay = false;
        /**
         * -1 means setDefaults was never called; build() then applies -1 itself on API below 26.
         */
        public int defaults = -1;
        /**
         * -1 means setPriority was never called; build() then sets priority 1 on API below 26.
         */
        public int priority = -1;
        /**
         * No shown setter sets this or hasBigContentView; build() copies the matching RemoteViews
         * into the notification only when the flag is true.
         */
        public boolean hasContentView = false;
        public final NotificationManager notificationManager;
        public NotificationPresenter presenter;

        /**
         * str is the channel id. On API 26+ an empty or null str selects a Codec-derived default
         * channel; otherwise str is used as both channel id and name. A channel is created only
         * when getNotificationChannel finds none, and a null manager falls back to the
         * channel-less constructor.
         */
        public NotificationBuilder(Context context, String str) {
            // The application context is kept so the builder and its presenter do not hold on to
            // an Activity.
            this.context = context.getApplicationContext();
            this.notificationManager = (NotificationManager) this.context.getSystemService(Codec.transform(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager = this.notificationManager;
                if (notificationManager != null) {
                    if (TextUtils.isEmpty(str)) {
                        if (this.notificationManager.getNotificationChannel(Codec.transform(new byte[]{}, new byte[]{})) == null) {
                            // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
                            createChannel(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}), 4);
                        }
                        this.builder = new Notification.Builder(this.context, Codec.transform(new byte[]{}, new byte[]{}));
                    } else {
                        if (notificationManager.getNotificationChannel(str) == null) {
                            createChannel(str, str, 4);
                        }
                        this.builder = new Notification.Builder(this.context, str);
                    }
                } else {
                    this.builder = new Notification.Builder(this.context);
                }
                // Returns early so the pre-26 constructor below is not also run.
                return;
            }
            this.builder = new Notification.Builder(this.context);
        }

        public NotificationBuilder setOnlyAlertOnce(boolean z) {
            this.builder.setOnlyAlertOnce(z);
            return this;
        }

        public NotificationBuilder setVibrate(long[] jArr) {
            // On API 26+ the builder's vibration is ignored, so the channel's pattern is changed
            // instead. getChannelId reads builtNotification, which is null before build(), so a
            // call made before build() gets "" and takes the builder branch.
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = this.notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setVibrationPattern(jArr);
                }
            } else {
                this.builder.setVibrate(jArr);
            }
            return this;
        }

        public NotificationBuilder setProgress(int i, int i2, boolean z) {
            this.builder.setProgress(i, i2, z);
            return this;
        }

        public NotificationBuilder setContentText(CharSequence charSequence) {
            this.contentText = charSequence;
            this.builder.setContentText(charSequence);
            return this;
        }

        /**
         * From API 24 the timestamp set by setWhen is hidden unless showWhen is enabled, so it is
         * turned on before setting the time.
         */
        public NotificationBuilder setWhen(long j) {
            if (Build.VERSION.SDK_INT >= 24) {
                this.builder.setShowWhen(true);
            }
            this.builder.setWhen(j);
            return this;
        }

        public NotificationBuilder setSound(Uri uri) {
            // Same split as setVibrate: on API 26+ the channel's sound is changed, with default
            // audio attributes, once a channel id is available.
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = this.notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                this.builder.setSound(uri);
            }
            return this;
        }

        @TargetApi(26)
        public final void createChannel(String str, String str2, int i) {
            this.notificationManager.createNotificationChannel(new NotificationChannel(str, str2, i));
        }

        public NotificationBuilder setOngoing(boolean z) {
            this.builder.setOngoing(z);
            return this;
        }

        @Deprecated
        public NotificationBuilder setPriority(int i) {
            this.priority = i;
            this.builder.setPriority(i);
            return this;
        }

        public NotificationBuilder setContentTitle(CharSequence charSequence) {
            this.contentTitle = charSequence;
            this.builder.setContentTitle(charSequence);
            return this;
        }

        public NotificationBuilder setSubText(CharSequence charSequence) {
            // Before API 24 there is no sub text line, so content info is used for the same text.
            if (Build.VERSION.SDK_INT >= 24) {
                this.builder.setSubText(charSequence);
            } else {
                this.builder.setContentInfo(charSequence);
            }
            return this;
        }

        public Notification getNotification() {
            // Null until build() has run.
            return this.builtNotification;
        }

        public NotificationBuilder setContentIntent(PendingIntent pendingIntent) {
            this.builder.setContentIntent(pendingIntent);
            return this;
        }

        public NotificationPresenter build() {
            // Below API 26 there are no channels, so unset values get priority 1 (PRIORITY_HIGH)
            // and defaults -1 (DEFAULT_ALL); on 26+ the channel's importance 4 decides instead.
            if (Build.VERSION.SDK_INT < 26) {
                if (this.priority == -1) {
                    this.builder.setPriority(1);
                }
                if (this.defaults == -1) {
                    this.builder.setDefaults(-1);
                }
            }
            this.builtNotification = this.builder.build();
            Notification notification = this.builtNotification;
            RemoteViews remoteViews = this.headsUpView;
            // Assigned even when null, so a null headsUpView leaves the notification with no
            // heads-up view.
            notification.headsUpContentView = remoteViews;
            if (this.hasContentView) {
                notification.contentView = this.contentView;
            }
            if (this.hasBigContentView) {
                this.builtNotification.bigContentView = this.bigContentView;
            }
            // Each call builds a new Notification and a new presenter; the latest one replaces the
            // previous value of the presenter field.
            this.presenter = new NotificationPresenter(this.context, this.builtNotification, remoteViews);
            this.presenter.autoRedisplay = this.autoRedisplay;
            return this.presenter;
        }

        public NotificationBuilder setSmallIcon(int i) {
            this.smallIcon = i;
            this.builder.setSmallIcon(i);
            return this;
        }

        public NotificationBuilder setDefaults(int i) {
            this.defaults = i;
            this.builder.setDefaults(i);
            return this;
        }

        public NotificationBuilder setGroup(String str) {
            this.builder.setGroup(str);
            return this;
        }

        public NotificationBuilder setDeleteIntent(PendingIntent pendingIntent) {
            this.builder.setDeleteIntent(pendingIntent);
            return this;
        }

        /**
         * Reads the id from the built notification, so it is "" below API 26 or before build().
         */
        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= 26 && this.builtNotification != null) {
                return this.builtNotification.getChannelId();
            }
            return "";
        }
    }
}
