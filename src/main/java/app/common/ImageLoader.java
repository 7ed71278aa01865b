package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads the images of update prompts and notifications.
 */
public abstract class ImageLoader {

    /** Hears how one image load ended. */
    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed(String url);
    }

    /** The callback form the notifications use. */
    public interface Callback extends LoadCallback {
    }

    public abstract void clear(Context context);

    public abstract void load(Context context, String url);

    public abstract void load(Context context, String url, LoadCallback callback);

    public abstract void load(Context context, String url, int reqWidth, int reqHeight);

    public abstract void load(Context context, String url, LoadCallback callback, int reqWidth, int reqHeight);

    public abstract void loadTo(Context context, String url, ImageView view);

    public abstract void loadTo(Context context, String url, ImageView view, int width, int height);
}
