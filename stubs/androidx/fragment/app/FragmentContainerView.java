// Stands in for AndroidX FragmentContainerView (androidx.fragment.app, an AAR): the layout that
// holds a fragment's view.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
