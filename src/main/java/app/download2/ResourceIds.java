/*
 * Holds fixed integer resource ids as constants, which the compiler inlines into every class that
 * uses them.
 */
package app.download2;

public final class ResourceIds {
    public static final int actionResId = 2131755305;
    public static final int colorResId = 2131755165;
    public static final int iconResId = 2131755303;
    public static final int messageResId = 2131755304;
    public static final int textResId = 2131755166;
    public static final int titleResId = 2131755167;
}
