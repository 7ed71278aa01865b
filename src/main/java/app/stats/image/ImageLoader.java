/*
 * Loads images by URL through three tiers: a 20-entry in-memory bitmap cache, a per-URL file in
 * external storage named by a hash of the URL, and an HTTP download into that file. Each load and
 * loadTo overload goes through submitLoad, which runs loadWithCache on a background executor. A
 * file that exists and is non-empty is decoded at once; otherwise a FileDecodeTarget is passed to
 * HttpDownloadTask and decodes the file when it arrives. The callback is called on whichever
 * thread decodes, the ImageView is updated on the main thread, and only loads that have a callback
 * add bitmaps to the memory cache.
 */
package app.stats.image;

import app.device2.FileUtils;
import app.device2.HashUtils;
import app.device2.NibbleCodec;

import app.download3.HttpDownloadTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.collection.LruCache;

import bolts.Task;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

@SuppressLint({"LongLogTag"})
public class ImageLoader extends app.common.ImageLoader {
   // Shared by every instance. LruCache counts entries rather than bytes because sizeOf is not
   // overridden, so the cache holds up to 20 bitmaps.
   public static BitmapCache pool = new BitmapCache();

   // Returns null when external storage is unavailable, and loadWithCache then drops the request
   // without calling back. Otherwise the same URL always maps to the same file name.
   public static File cacheFile(Context context, String url) {
      File file = context.getExternalFilesDir("");
      if (file == null) {
         return null;
      } else {
         if (!file.exists()) {
            file.mkdir();
         }

         File result = new File(file, HashUtils.hashString(url));
         return result;
      }
   }

   public static BitmapCache getCache() {
      return pool;
   }

   @Override
   public void clear(Context context) {
      // Failures are swallowed separately for each directory, so a failure on the first does not
      // stop deletion of the second.
      File cacheDir = context.getExternalFilesDir(NibbleCodec.decodeToString(new byte[0]));

      try {
         if (cacheDir != null && cacheDir.exists()) {
            FileUtils.forceDelete(cacheDir);
         }
      } catch (IOException e) {
      }

      File rotationCacheDir = context.getExternalFilesDir("");

      try {
         if (rotationCacheDir != null && rotationCacheDir.exists()) {
            FileUtils.forceDelete(rotationCacheDir);
         }
      } catch (IOException e) {
      }

   }

   public final void loadWithCache(final Context context, final String url, final LoadCallback callback, final ImageView view, int reqWidth, int reqHeight) {
      final Bitmap cached = pool.get(url);
      // The memory cache is used only when there is a view. A request with a callback but no view
      // goes to the file or the network even if the bitmap is cached.
      if (cached != null && view != null) {
         // The bitmap is set through the main looper because, when called from submitLoad, this
         // method runs on a background thread.
         Handler handler = new Handler(context.getMainLooper());
         handler.post(new Runnable() {
            @Override
            public void run() {
               view.setImageBitmap(cached);
            }
         });
      } else {
         // With no callback the wrapper is skipped, so loads that only target a view never add to
         // the memory cache.
         LoadCallback proxyCallback = callback;
         if (callback != null) {
            // Wraps the caller's callback so loaded bitmaps also land in the memory cache.
            proxyCallback = new LoadCallback() {
               @Override
               public void onLoaded(Bitmap bitmap) {
                  ImageLoader.getCache().put(url, bitmap);
                  callback.onLoaded(bitmap);
               }

               @Override
               public void onFailed(String url) {
                  callback.onFailed(url);
               }
            };
         }

         File cacheFile = cacheFile(context, url);
         if (cacheFile != null) {
            FileDecodeTarget taskListener = new FileDecodeTarget(proxyCallback, view, reqWidth, reqHeight);
            // An empty file is treated as missing and downloaded again.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
               // A cached file is decoded synchronously on the current thread.
               taskListener.onDownloaded(url, cacheFile);
            } else {
               HttpDownloadTask.download(context, url, cacheFile, taskListener);
            }

         }
      }
   }

   public static void runLoad(ImageLoader loader, Context context, String url, LoadCallback callback, ImageView view, int width, int height) {
      loader.loadWithCache(context, url, callback, view, width, height);
   }

   public final void submitLoad(Context context, String url, LoadCallback callback, ImageView view, int reqWidth, int reqHeight) {
      // The Task's result and any exception it ends with are never observed.
      Task.call(new Callable<Object>() {
         @Override
         public Object call() throws Exception {
            ImageLoader.runLoad(ImageLoader.this, context, url, callback, view, reqWidth, reqHeight);
            return null;
         }
      }, Task.BACKGROUND_EXECUTOR);
   }

   @Override
   public void load(Context context, String url, LoadCallback callback) {
      // -1 for both sizes requests a full-size decode.
      this.submitLoad(context, url, callback, null, -1, -1);
   }

   @Override
   public void loadTo(Context context, String url, ImageView view) {
      // Width and height are read at call time. Before layout they are 0, which still gives a
      // full-size decode because computeSampleOptions treats req 0 as no limit.
      int width = -1;
      int height = -1;
      if (view != null) {
         width = view.getWidth();
         height = view.getHeight();
      }
      this.submitLoad(context, url, null, view, width, height);
   }

   @Override
   public void load(Context context, String url, LoadCallback callback, int reqWidth, int reqHeight) {
      this.submitLoad(context, url, callback, null, reqWidth, reqHeight);
   }

   @Override
   public void load(Context context, String url, int reqWidth, int reqHeight) {
      this.submitLoad(context, url, null, null, reqWidth, reqHeight);
   }

   @Override
   public void loadTo(Context context, String url, ImageView view, int width, int height) {
      this.submitLoad(context, url, null, view, width, height);
   }

   @Override
   public void load(Context context, String url) {
      this.submitLoad(context, url, null, null, -1, -1);
   }

   public static class BitmapCache extends LruCache<String, Bitmap> {
      public BitmapCache() {
         super(20);
      }

      @Override
      public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
         super.entryRemoved(evicted, key, oldValue, newValue);
      }
   }

   public static class FileDecodeTarget implements HttpDownloadTask.TaskListener {
      /**
       * Held weakly, so a callback or view that has been collected simply gets nothing when
       * decoding finishes.
       */
      public final WeakReference<LoadCallback> callbackRef;
      public final WeakReference<ImageView> viewRef;
      public Handler mainHandler;
      public int reqWidth;
      public int reqHeight;

      public FileDecodeTarget(LoadCallback callback, ImageView view) {
         this.callbackRef = new WeakReference<>(callback);
         this.viewRef = new WeakReference<>(view);
         this.mainHandler = new Handler(Looper.getMainLooper());
      }

      public FileDecodeTarget(LoadCallback callback, ImageView view, int reqWidth, int reqHeight) {
         this(callback, view);
         this.reqWidth = reqWidth;
         this.reqHeight = reqHeight;
      }

      // Halves the sample size until either side would drop below the requested size.
      public static BitmapFactory.Options computeSampleOptions(BitmapFactory.Options opts, int req) {
         // Example: for a 4000x3000 image with req 800, the loop runs once (2000 and 1500 are both
         // at least 800), giving inSampleSize 2. The next check fails because 750 is below 800.
         int w = opts.outWidth;
         int h = opts.outHeight;

         int inSampleSize;
         // A req of 0 or less leaves inSampleSize at 1, so the image is not downsampled.
         for(inSampleSize = 1; req > 0 && w / 2 >= req && h / 2 >= req; inSampleSize *= 2) {
            w /= 2;
            h /= 2;
         }

         // A fresh Options object is returned, so inJustDecodeBounds from the bounds pass is not
         // carried over.
         BitmapFactory.Options opt = new BitmapFactory.Options();
         opt.inSampleSize = inSampleSize;
         return opt;
      }

      @Override
      public void onDownloaded(String url, File file) {
         LoadCallback callback = this.callbackRef.get();
         final ImageView view = this.viewRef.get();
         // Sampling uses the larger requested side. For example, a request of 800x200 samples
         // against 800.
         int req = this.reqWidth > this.reqHeight ? this.reqWidth : this.reqHeight;
         final Bitmap bitmap = this.decodeBitmap(file, req);
         // A null bitmap is reported to the callback as a failure that names the file path, and
         // the view is left unchanged.
         if (bitmap == null) {
            if (callback != null) {
               callback.onFailed("decode " + file.getAbsolutePath());
            }

         } else {
            if (callback != null) {
               // onLoaded runs on the thread that delivered the file, which need not be the main
               // thread.
               callback.onLoaded(bitmap);
            }

            if (view != null) {
               this.mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                     view.setImageBitmap(bitmap);
                  }
               });
            }

         }
      }

      public final Bitmap decodeBitmap(File file, int req) {
         int reqWidth = this.reqWidth;
         int reqHeight = this.reqHeight;
         // -1 and -2 mean "no size requested": decode the full image.
         if (reqWidth == -2 || reqWidth == -1 || reqHeight == -2 || reqHeight == -1) {
            reqWidth = -1;
            reqHeight = -1;
         }

         Bitmap bitmap;
         // The bounds pass and sampled decode happen only when both sizes are 0 or more. Any other
         // negative size, such as -3, also gives a full-size decode.
         if (reqWidth > -1 && reqHeight > -1) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            BitmapFactory.Options opt = computeSampleOptions(opts, req);
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
         } else {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
         }

         return bitmap;
      }

      @Override
      public int getExpectedLength() {
         return 0;
      }

      @Override
      public boolean verifyFile(String url, File file) {
         return true;
      }
   }
}
