package widget.alpha;

import android.widget.FrameLayout;

/**
 * FrameLayout that lowers its alpha while pressed or disabled.
 */
public class AlphaFrameLayout extends FrameLayout {
    public AlphaViewHelper alphaViewHelper;

    /**
     * Created on first use so setters called during construction still work.
     */
    private AlphaViewHelper getAlphaViewHelper() {
        if (alphaViewHelper == null)
            alphaViewHelper = new AlphaViewHelper(this);
        return alphaViewHelper;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().updateEnabled(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // After super, so updatePressed reads the current enabled and clickable state.
        getAlphaViewHelper().updatePressed(this, pressed);
    }

    protected AlphaFrameLayout() {
        super(null);
    }

    public void setChangeAlphaWhenDisable(boolean disable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(disable);
    }

    public void setChangeAlphaWhenPress(boolean press) {
        getAlphaViewHelper().setChangeAlphaWhenPress(press);
    }

}
