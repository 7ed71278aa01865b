/*
 * Keeps one app-wide ChannelProvider in a static field; a later set replaces it, and readers get
 * null until one is set.
 */
package messaging;

/**
 * Holds the app's {@link ChannelProvider}.
 */
public final class Notifications {
    public static ChannelProvider callback;

    public static void setCallback(ChannelProvider provider) {
        callback = provider;
    }

    public static ChannelProvider getCallback() {
        return callback;
    }
}
