/*
 * Plain mutable holder for a channel id, priority, flags and an untyped payload.
 */
package notification;

public class NotificationExtras {
    /**
     * 通知渠道
     */
    public String channelId;
    /**
     * 通知等级
     */
    public int priority;
    /**
     * 通知标志
     */
    public int flags;
    public Object payload;
}
