// Stand-in for AndroidX NotificationManagerCompat under its obfuscated name (from = j11ijIJi, areNotificationsEnabled = JJJL).
package app.state;

import android.app.NotificationManager;
import android.content.Context;

public final class IIjLJilj_2 {
    private final NotificationManager manager;

    private IIjLJilj_2(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static IIjLJilj_2 j11ijIJi(Context context) {
        return new IIjLJilj_2(context);
    }

    public boolean JJJL() {
        return manager.areNotificationsEnabled();
    }
}
