/*
 * Builds a notification for a package record from a custom single-size layout. It shows the
 * record's stamp as title, its signature as content and an icon, on the "nox" channel from API 26.
 */
package app.notify;

import app.common.NotificationFactory;
import app.common.ResourceIdsB;
import app.common.ResourceIdsF;
import app.identity.SdkFacade;
import app.install.receiver.PackageStateReceiver;
import packages.PackageRecord;
import app.util3.AppInfoUtils;
import app.state.CustomNotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

@SuppressLint({"LongLogTag"})
public class BasicNotifier implements NotificationFactory {
    // When non-null, used instead of the app icon.
    public final Bitmap iconBitmap;
    // Returned by getInterval; NotificationHelper logs it when a notification is shown.
    public long notificationId;

    public BasicNotifier(long interval, Bitmap bitmap) {
        this.notificationId = interval;
        this.iconBitmap = bitmap;
    }

    @Override
    public Notification buildNotification(Context context, PackageRecord packageRecord) {
        RemoteViews views = new RemoteViews(context.getPackageName(), ResourceIdsF.notificationLayout);
        views.setTextViewText(ResourceIdsB.titleText, packageRecord.stamp);
        views.setTextViewText(ResourceIdsB.contentText, packageRecord.signature);
        Bitmap icon = loadBitmap(context, packageRecord.packageName);
        if (icon != null) {
            views.setImageViewBitmap(ResourceIdsB.iconImage, icon);
        }
        // A config value of 0 falls back to SdkFacade.getRetryCount() as the small icon resource.
        int smallIcon = PackageStateReceiver.getInstance().getConfig().getSmallIcon();
        if (smallIcon == 0) {
            smallIcon = SdkFacade.getRetryCount();
        }
        CustomNotification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new CustomNotification.Builder(context, "nox").setAutoCancel(true).setContent(views).setSmallIcon(smallIcon);
        } else {
            builder = new CustomNotification.Builder(context).setAutoCancel(true).setContent(views).setSmallIcon(smallIcon);
        }
        return builder.build();
    }

    // Prefers the supplied bitmap, then the installed app's icon. Returns null for any icon that
    // is not a BitmapDrawable, such as a vector or adaptive icon, so the layout then keeps its
    // default image.
    public Bitmap loadBitmap(Context context, String packageName) {
        if (this.iconBitmap != null) {
            return this.iconBitmap;
        }
        Drawable icon = AppInfoUtils.getAppIcon(context, packageName);
        if (icon == null || !(icon instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) icon).getBitmap();
    }

    @Override
    public long getInterval() {
        return this.notificationId;
    }

}
