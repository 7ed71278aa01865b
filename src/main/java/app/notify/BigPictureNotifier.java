/*
 * Builds a notification with a compact layout and an expanded layout, both filled with the same
 * title, content and icon. Only the expanded layout also shows the big picture. It reuses
 * BasicNotifier's icon loading and interval.
 */
package app.notify;

import app.common.ResourceIdsB;
import app.common.ResourceIdsF;
import app.install.receiver.PackageStateReceiver;
import packages.PackageRecord;
import app.state.CustomNotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

@SuppressLint({"LongLogTag"})
public class BigPictureNotifier extends BasicNotifier {
    public final Bitmap bigPicture;

    public BigPictureNotifier(long interval, Bitmap bitmap, Bitmap bigPicture) {
        super(interval, bitmap);
        this.bigPicture = bigPicture;
    }

    @Override 
    public Notification buildNotification(Context context, PackageRecord packageRecord) {
        RemoteViews slimViews = new RemoteViews(context.getPackageName(), ResourceIdsF.notificationLayout);
        RemoteViews bigViews = new RemoteViews(context.getPackageName(), ResourceIdsF.bigNotificationLayout);
        slimViews.setTextViewText(ResourceIdsB.titleText, packageRecord.stamp);
        slimViews.setTextViewText(ResourceIdsB.contentText, packageRecord.signature);
        bigViews.setTextViewText(ResourceIdsB.titleText, packageRecord.stamp);
        bigViews.setTextViewText(ResourceIdsB.contentText, packageRecord.signature);
        Bitmap icon = loadBitmap(context, packageRecord.packageName);
        if (icon != null) {
            slimViews.setImageViewBitmap(ResourceIdsB.iconImage, icon);
            bigViews.setImageViewBitmap(ResourceIdsB.iconImage, icon);
        }
        // With a null big picture, the expanded layout still appears, without that image.
        if (this.bigPicture != null) {
            bigViews.setImageViewBitmap(ResourceIdsB.bigPictureImage, this.bigPicture);
        }
        CustomNotification.Builder smallBigBuilder;
        if (Build.VERSION.SDK_INT >= 26) {
            // The compact views are set both as content and as custom content view, and the
            // expanded views as custom big content view.
            smallBigBuilder = new CustomNotification.Builder(context, "nox").setAutoCancel(true).setCustomContentView(slimViews).setContent(slimViews).setSmallIcon(PackageStateReceiver.getInstance().getConfig().getSmallIcon()).setCustomBigContentView(bigViews);
        } else {
            smallBigBuilder = new CustomNotification.Builder(context).setAutoCancel(true).setCustomContentView(slimViews).setContent(slimViews).setSmallIcon(PackageStateReceiver.getInstance().getConfig().getSmallIcon()).setCustomBigContentView(bigViews);
        }
        Notification notification = smallBigBuilder.build();
        // Sets the expanded view on the built Notification too, besides passing it to the builder.
        notification.bigContentView = bigViews;
        return notification;
    }
    
}
