/*
 * RelativeLayout whose alpha tracks its enabled and pressed state. Each override runs the
 * RelativeLayout behavior first, then passes the new state to the layout's own AlphaViewHelper,
 * which picks and applies the alpha. The two setters turn disable-dimming and press-dimming on or
 * off.
 */
package widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AlphaRelativeLayout extends RelativeLayout {
    public AlphaViewHelper alphaViewHelper;

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Created on first call, so the helper exists whichever override or setter runs first, even
     * before this class's field initializers.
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

    public AlphaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeAlphaWhenDisable(boolean disable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(disable);
    }

    public void setChangeAlphaWhenPress(boolean press) {
        getAlphaViewHelper().setChangeAlphaWhenPress(press);
    }

}
