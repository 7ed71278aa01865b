// Stand-in for the obfuscated AppCompat dialog base (AppCompatDialog) the code names Ij1.l11l1_2.
package Ij1;

import android.app.Dialog;
import android.content.Context;

public class l11l1_2 extends Dialog {

    public l11l1_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** supportRequestWindowFeature */
    public boolean LIjiLj(int featureId) {
        return requestWindowFeature(featureId);
    }
}
