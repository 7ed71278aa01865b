// Stand-in for QMUI's obfuscated alpha image button (QMUIAlphaImageButton): an ImageButton.
package JiI1JiL;

import android.content.Context;
import android.widget.ImageButton;

public class lJLlIllJj_2 extends ImageButton {
    public lJLlIllJj_2(Context context) {
        super(context);
    }
}
