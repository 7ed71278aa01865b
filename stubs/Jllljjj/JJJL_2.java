// Stand-in for androidx ContextCompat (AAR-only) under an obfuscated name: getColor.
package Jllljjj;

import android.content.Context;

public final class JJJL_2 {
    public static int j11ijIJi(Context context, int id) {
        return context.getColor(id);
    }
}
