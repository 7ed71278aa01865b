/*
 * Maps login screen colour roles to resource ids. The window background, title and status bar
 * share one colour, and links use another.
 */
package app.login;

import com.lxxjandroid.cameraaccts.R;

/**
 * Colours of the login screens.
 */
public final class ColorIds {
    public static final int windowBackground = R.color.account_window_background;
    public static final int colorTitle = R.color.account_window_background;
    public static final int colorStatusBar = R.color.account_window_background;
    public static final int linkColor = R.color.account_link;

    private ColorIds() {
    }
}
