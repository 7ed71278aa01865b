package app.util3;

import android.app.Activity;
import android.content.Context;

/**
 * Tells whether a context can still be used.
 */
public class NetworkConfig {

    /**
     * False for a missing context and for an activity that is finishing or destroyed.
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
