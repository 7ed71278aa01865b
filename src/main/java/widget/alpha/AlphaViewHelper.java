/*
 * Chooses and applies an alpha for one view from its enabled and pressed state. The owning view
 * calls updateEnabled and updatePressed after each state change. Two flags decide whether
 * disabling or pressing dims the view, and the pressed and disabled alphas are read from resources
 * at construction.
 */
package widget.alpha;

import android.view.View;

import java.lang.ref.WeakReference;

import resources.ResourceFloats;
import values.AlphaDimens;

/**
 * Controller
 * <br>
 * <hr>
 */
public class AlphaViewHelper {

    /**
     * Held weakly so the helper does not keep the view alive; once the view is collected, every
     * update returns without effect.
     */
    public WeakReference<View> viewRef;

    public boolean changeAlphaWhenPress = true;

    public boolean changeAlphaWhenDisable = true;

    public float normalAlpha = 1.0F;
    public float pressedAlpha = 0.5F;
    public float disabledAlpha = 0.5F;

    public AlphaViewHelper(View view) {
        viewRef = new WeakReference<>(view);

        // These resource values replace the 0.5 defaults, while normalAlpha stays 1.0.
        pressedAlpha = ResourceFloats.getFloat(view.getContext(), AlphaDimens.PRESSED_ALPHA);
        disabledAlpha = ResourceFloats.getFloat(view.getContext(), AlphaDimens.DISABLED_ALPHA);
    }

    public void updateEnabled(View view, boolean enabled) {
        View innerView = viewRef.get();
        if (innerView == null)
            return;

        // With disable-dimming on, a disabled view gets disabledAlpha; with it off, the result is
        // normalAlpha whatever the enabled state.
        float value = changeAlphaWhenDisable ? enabled ?
                normalAlpha : disabledAlpha : normalAlpha;
        if (view != innerView) {// 判断如果内部的View和传进来的View不一致，则以传进来为准
            // Checking first avoids calling setEnabled on the tracked view when its state already
            // matches.
            if (innerView.isEnabled() != enabled) {
                innerView.setEnabled(enabled);
            }
        }
        innerView.setAlpha(value);
    }

    public void updatePressed(View view, boolean pressed) {
        View innerView = viewRef.get();
        if (innerView == null)
            return;

        if (view.isEnabled()) {
            // Example: an enabled, pressed and clickable view with press-dimming on gets
            // pressedAlpha, and releasing it restores normalAlpha.
            float value = changeAlphaWhenPress && pressed && view.isClickable() ?
                    pressedAlpha : normalAlpha;
            innerView.setAlpha(value);
        } else {
            // With disable-dimming off, a disabled view's alpha is left as it was.
            if (changeAlphaWhenDisable) {
                innerView.setAlpha(disabledAlpha);
            }
        }
    }

    public void setChangeAlphaWhenDisable(boolean chAlphaWhenDisable) {
        changeAlphaWhenDisable = chAlphaWhenDisable;

        View view = viewRef.get();
        if (view != null) {
            // Reapplied at once so the new setting shows immediately; setChangeAlphaWhenPress has
            // no such step and takes effect on the next setPressed.
            updateEnabled(view, view.isEnabled());
        }
    }

    public void setChangeAlphaWhenPress(boolean chAlphaWhenPress) {
        changeAlphaWhenPress = chAlphaWhenPress;
    }
}
