package notification;

import android.app.PendingIntent;

/**
 * 通知动作
 */
public class NotificationAction {
    /**
     * 通知图标
     */
    public int icon;
    /**
     * 通知标题
     */
    public CharSequence title;
    /**
     * 通知跳转意图
     */
    public PendingIntent intent;

}
