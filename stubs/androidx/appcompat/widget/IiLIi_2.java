// Stand-in for the obfuscated AppCompat widget (an AppCompatTextView) that widget.alpha.AlphaAppCompatView extends.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IiLIi_2 extends TextView {

    public IiLIi_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IiLIi_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
