// Stand-in for QMUI's obfuscated title view (QMUIQQFaceView) returned by QMUITopBar.setTitle: a TextView.
package lIlIlLlI;

import android.content.Context;
import android.widget.TextView;

public class Lll111J_2 extends TextView {
    public Lll111J_2(Context context) {
        super(context);
    }
}
