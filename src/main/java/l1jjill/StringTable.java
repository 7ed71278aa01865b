package l1jjill;

/**
 * Switch for the debug build's extra reporting, read through {@code SdkFacade.isDebugMode()}.
 */
public class StringTable {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
