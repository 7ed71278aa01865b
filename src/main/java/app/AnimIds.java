package app;

/**
 * Transitions of the login screens (the platform's own).
 */
public final class AnimIds {
    public static final int transitionIn = android.R.anim.fade_in;
    public static final int transitionOut = android.R.anim.fade_out;

    private AnimIds() {
    }
}
