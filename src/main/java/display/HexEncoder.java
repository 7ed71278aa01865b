package display;

import android.content.Context;

/**
 * Sizes of the system bars.
 */
public final class HexEncoder {

    /**
     * The status bar height in pixels from the platform dimension, 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
