package config;

/**
 * The id a notification is posted under for a given notification id.
 */
public final class NetworkConfig {

    public static int toNotificationId(int notifyId) {
        return notifyId;
    }
}
