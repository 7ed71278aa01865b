package app.login;

/**
 * The bottom dialog's window animation (the platform's own).
 */
public final class StyleIds {
    public static final int bottomDialogAnimation = android.R.style.Animation_InputMethod;

    private StyleIds() {
    }
}
