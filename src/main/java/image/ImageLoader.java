/*
 * Wraps Glide for three jobs: fetching a bitmap off-screen with an optional callback and size,
 * loading an image into an ImageView that becomes visible once the image arrives, and clearing
 * Glide's caches. The bitmap methods chain downward: loadBitmap passes a null callback, and
 * loadBitmapWithListener passes -1 for both sizes to loadBitmapResized, which does the work. Every
 * method is static, and the class keeps no state of its own.
 */
package image;

import app.codec.StringCodec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import bolts.Task;

import callback.ImageCallbacks.LoadCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Callable;

public class ImageLoader  {
    public static final String TAG = StringCodec.transform(new byte[]{}, new byte[]{});

    public static void loadBitmap(Context context, String url) {
        loadBitmapWithListener(context, url, null);
    }

    public static void loadBitmapWithListener(Context context, String url, LoadCallback callback) {
        // With -1 for both sizes the check in loadBitmapResized fails, so the image keeps Glide's
        // default size.
        loadBitmapResized(context, url, callback, -1, -1);
    }

    public static void loadBitmapResized(Context context, String url, final LoadCallback callback, int resizeX, int resizeY) {
        RequestBuilder<Bitmap> loadRequest = Glide.with(context).asBitmap().load(url);
        // Both sizes must be 0 or more for an override. For example, (200, -1) loads at the
        // default size, and the 200 is ignored.
        if (resizeX > -1 && resizeY > -1) {
            loadRequest.override(resizeX, resizeY);
        }
        loadRequest.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean z) {
                // Without a callback a failure is dropped quietly. With one, the exception's
                // message is passed on, and when Glide gives no exception the preset string is
                // used instead.
                if (callback != null) {
                    LoadCallback loadCallback = callback;
                    String str = StringCodec.transform(new byte[]{}, new byte[]{});
                    if (e != null) {
                        str = e.getMessage();
                    }
                    loadCallback.onFailed(str);
                }
                // Returning true tells Glide that the listener has handled the failure, so Glide
                // does not pass the error on to the target.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
                // Returning true also marks the bitmap as consumed here, so the callback is the
                // only place the result shows up.
                return true;
            }
        });
        // submit() starts the load with no view attached. The returned future is not kept, so the
        // listener is the only way the caller gets a result.
        loadRequest.submit();
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk for
     * later loads of the same url.
     */
    public static void loadInto(Context context, String url, ImageView imageView) {
        ((RequestBuilder) Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(new DrawableImageViewTarget(imageView) {
            @Override
            public void setResource(Drawable resource) {
                super.setResource(resource);
                // The view is made visible only once a drawable has been set, so a caller can keep
                // the ImageView hidden until the image arrives.
                this.view.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void clearCache(final Context context) {
        // Glide's memory cache is cleared on the main thread, its disk cache in the background.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from clearing is swallowed, so a failed clear leaves the cache
                    // as it was and tells the caller nothing.
                    Glide.get(context).clearMemory();
                } catch (Exception e) {
                }
            }
        });
        // The two clears run on different threads with nothing ordering them, and clearCache
        // returns before either one finishes.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {
                }
                return null;
            }
        });
    }
}
