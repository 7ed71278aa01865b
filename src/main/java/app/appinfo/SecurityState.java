package app.appinfo;

/**
 * The security-state view of the app's key-value store.
 */
public final class SecurityState {

    public static class KeyValueCache extends app.appinfo.KeyValueCache {
    }
}
