package app.flags;

/**
 * Whether the Fornax device-id checks are on for this run; off unless the app turns them on.
 */
public class FornaxFlags {

    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
