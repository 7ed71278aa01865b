package values;

import com.lxxjandroid.cameraaccts.R;

/**
 * Alpha values of the widget.alpha views.
 */
public final class AlphaDimens {
    public static final int PRESSED_ALPHA = R.dimen.alpha_pressed;
    public static final int DISABLED_ALPHA = R.dimen.alpha_disabled;
}
