/*
 * Inflates the given heads-up RemoteViews into a floating popup and consumes every touch event. A
 * press reports the start of a drag, and a release sends the notification's content intent and
 * then dismisses the popup.
 */
package overlay;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.RemoteViews;

/**
 * A notification shown as a floating popup: its heads-up views; a tap opens the notification's intent.
 */
public class NotificationOverlayView extends FloatingView {

    public interface DraggingListener {
        void onDragStart();
    }

    public final Notification notification;
    public DraggingListener draggingListener;

    public NotificationOverlayView(Context context, RemoteViews remoteViews, Notification notification) {
        super(context);
        this.notification = notification;
        if (remoteViews != null) {
            addView(remoteViews.apply(context, this));
        }
    }

    public void setStateDraggingListener(DraggingListener listener) {
        this.draggingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no dragging listener, a press falls to the else-if, does not match ACTION_UP, and
        // is ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN && draggingListener != null) {
            draggingListener.onDragStart();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            PendingIntent intent = notification.contentIntent;
            if (intent != null) {
                try {
                    // A cancelled intent is ignored and the popup is still dismissed afterwards.
                    intent.send();
                } catch (PendingIntent.CanceledException ignored) {
                }
            }
            dismissImmediately();
        }
        return true;
    }
}
