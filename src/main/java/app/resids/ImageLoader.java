/*
 * Declares a loader contract with two entry points: one loads a URL into an ImageView, and one
 * produces a Bitmap thumbnail of a given width and height through a callback.
 */
package app.resids;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadInto(final Context ctx, String url, final ImageView view);

    /**
     * It declares no methods, so it only carries the result type.
     */
    interface ResultCallback<T> {
    }

    void loadThumbnail(Context ctx, Uri uri, int width, int height, ResultCallback<Bitmap> callback);

}
