/*
 * View whose opacity follows its enabled and pressed state. The setEnabled and setPressed
 * overrides first apply the normal state change, then let a lazily created AlphaViewHelper set the
 * alpha. The two setters switch each dimming effect on or off.
 */
package widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaAppCompatView extends androidx.appcompat.widget.IiLIi_2 {
    public AlphaViewHelper alphaViewHelper;

    public AlphaAppCompatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built on first use rather than in a field initializer, so an override reached before this
     * class's initializers have run still gets a helper.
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
        getAlphaViewHelper().updatePressed(this, pressed);
    }

    public AlphaAppCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeAlphaWhenDisable(boolean disable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(disable);
    }

    public void setChangeAlphaWhenPress(boolean press) {
        getAlphaViewHelper().setChangeAlphaWhenPress(press);
    }

}
