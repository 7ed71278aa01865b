package app.push;

/**
 * The push server's address, ending in a slash, from the push configuration.
 */
public final class PushConfigReader {

    public static String getPushHost() {
        String host = PushConfig.getConfig().getDefaultHost();
        if (host == null) {
            return "";
        }
        return host.endsWith("/") ? host : host + "/";
    }
}
