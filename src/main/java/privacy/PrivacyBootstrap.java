package privacy;

/**
 * Marks that the privacy-bound parts of the app may start (the user agreed, the device passed).
 */
public final class PrivacyBootstrap {
    public static volatile boolean started;

    public static void start() {
        started = true;
    }
}
