package app.flags;

/**
 * Holds the flags of the device checks under the names its callers use.
 */
public final class RootDetector {

    public static class FornaxFlags extends app.flags.FornaxFlags {
    }
}
