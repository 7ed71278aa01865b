// Stands in for AndroidX ConstraintLayout (androidx.constraintlayout, an AAR): here a plain
// RelativeLayout-like container for the layouts that name it.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
