package app;

/**
 * Themes of the login landing screen (the platform's own).
 */
public final class StyleIds {
    public static final int loginTheme = android.R.style.Theme_DeviceDefault_Light_NoActionBar;
    public static final int loginThemeApi26 = android.R.style.Theme_DeviceDefault_Light_NoActionBar;

    private StyleIds() {
    }
}
