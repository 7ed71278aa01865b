/*
 * Holds the callback that an image load reports its bitmap or its failure message to.
 */
package callback;

import android.graphics.Bitmap;

/**
 * Callbacks of image loads.
 */
public final class ImageCallbacks {

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed(String message);
    }
}
