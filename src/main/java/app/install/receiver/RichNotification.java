/*
 * Shows a notification with up to two images for a package record, loaded from request.hash as the
 * main image and request.channel as the secondary image. display starts both loads, and the
 * callback that finishes last posts message 1 to a main-looper handler. That handler calls
 * showIfPermitted, which shows the notification through NotificationHelper and saves a rate-limit
 * timestamp when it is shown. The two boolean fields, changed under the instance lock, let each
 * load callback see whether the other has finished. isEligible accepts records only in test mode,
 * with flag32 set and an elapsed cooldown.
 */
package app.install.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.common.ImageLoader;
import app.common.Predicate;
import app.notify.NotificationHelper;
import packages.PackageRecord;
import app.ratelimit.RateLimiter;
import app.identity.SdkFacade;
import app.stats.image.Analytics;
import app.stats.image.EventBundles;

/**
 *
 * 带图片的通知                 [有UI]
 */
public class RichNotification extends MessageDispatcher
{
    /**
     * True when there is no main image to wait for or its load has finished. The secondary
     * callback reads it to decide whether it is the last to finish.
     */
    public boolean noMainImage;
    public boolean noSecondaryImage;
    public Bitmap primaryBitmap;
    public Bitmap secondaryBitmap;
    public Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Only message 1 carries a DisplayRequest. Posting it here runs the show on the main
            // thread, whatever thread the image loader calls back on.
            if (msg.what == 1)
            {
                DisplayRequest displayRequest = (DisplayRequest) msg.obj;
                showIfPermitted(RichNotification.this.context, displayRequest);
            }
        }
    };

    /**
     * Holds everything for one show. The bitmaps are not final so load callbacks can fill them
     * after construction, and createdAt is the request time that is also sent with image load
     * events.
     */
    public static class DisplayRequest
    {
        public final PackageRecord request;
        public final PendingIntent intent;
        public final PendingIntent contentIntent;
        public final String channel;
        public Bitmap primaryBitmap;
        public Bitmap secondaryBitmap;
        public final long createdAt;

        public DisplayRequest(PackageRecord request, PendingIntent intent, PendingIntent contentIntent, Bitmap primaryBitmap, Bitmap secondaryBitmap,
                long createdAt, String channel)
        {
            this.primaryBitmap = primaryBitmap;
            this.secondaryBitmap = secondaryBitmap;
            this.request = request;
            this.intent = intent;
            this.contentIntent = contentIntent;
            this.createdAt = createdAt;
            this.channel = channel;
        }
    }

    @Override
    public void display(final Context context, final PackageRecord request, PendingIntent pendingIntent, Predicate<Context> callback)
    {
        final String mainImgChannel = request.hash;
        final String secondImgChannel = request.channel;
        // A flag starts true when its key is empty, so the other load does not wait for an image
        // that will never be loaded; a non-empty key starts the flag false.
        this.noMainImage = !TextUtils.isEmpty(mainImgChannel) ? false : true;
        this.noSecondaryImage = !TextUtils.isEmpty(secondImgChannel) ? false : true;

        final ImageLoader imageLoader = PackageStateReceiver.getInstance().getConfig().getImageLoader();
        final PendingIntent contentIntent = app.guide.NotificationHelper.buildCancelIntent(context, request, getRequestTime(), getSourceTag());

        // The bitmaps passed here are whatever the fields currently hold. A successful load then
        // overwrites the request's own copy.
        final DisplayRequest displayRequest = new DisplayRequest(request, pendingIntent, contentIntent, primaryBitmap, secondaryBitmap,
                getRequestTime(), getSourceTag());
        if (!TextUtils.isEmpty(mainImgChannel) && imageLoader != null)
        {
            imageLoader.load(context, request.hash, new ImageLoader.Callback()
            {
                @Override
                public void onLoaded(Bitmap bitmap)
                {
                    Analytics.send(67305333, EventBundles.buildImageLoadBundle(displayRequest.createdAt, request.hash, 1), true);
                    displayRequest.primaryBitmap = bitmap;
                    synchronized (RichNotification.this)
                    {
                        // 更新大图Ready标志
                        RichNotification.this.noMainImage = true;
                        primaryBitmap = bitmap;
                        if (RichNotification.this.noSecondaryImage)
                        {
                            // 所有图片Ready
                            handler.sendMessage(handler.obtainMessage(1, displayRequest));
                            // 更新大图Ready标志
                            RichNotification.this.noMainImage = false;
                        }
                    }
                }

                @Override
                public void onFailed(String reason)
                {
                    // On failure the app icon is decoded into the field. The main slot still
                    // counts as finished, so the secondary load can complete the show.
                    primaryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
                    synchronized (RichNotification.this)
                    {
                        // 更新大图Ready标志
                        RichNotification.this.noMainImage = true;
                        if (RichNotification.this.noSecondaryImage)
                        {
                            // 所有图片Ready
                            handler.sendMessage(handler.obtainMessage(1, displayRequest));
                            // 更新大图Ready标志
                            RichNotification.this.noMainImage = false;
                        }
                    }
                    Analytics.send(67305333, EventBundles.buildImageLoadBundle(displayRequest.createdAt, request.hash, 0), true);
                }
            });
        }
        if (!TextUtils.isEmpty(secondImgChannel) && imageLoader != null)
        {
            // 加载小图
            ImageLoader.Callback secondLoadCallback = new ImageLoader.Callback()
            {
                @Override
                public void onLoaded(Bitmap bitmap)
                {
                    Analytics.send(67305333, EventBundles.buildImageLoadBundle(displayRequest.createdAt, request.channel, 1), true);
                    displayRequest.secondaryBitmap = bitmap;
                    secondaryBitmap = bitmap;
                    synchronized (RichNotification.this)
                    {
                        // 更新小图Ready标志
                        RichNotification.this.noSecondaryImage = true;
                        if (RichNotification.this.noMainImage)
                        {
                            // 所有图片Ready
                            handler.sendMessage(handler.obtainMessage(1, displayRequest));
                            // 更新小图Ready标志
                            RichNotification.this.noSecondaryImage = false;
                        }
                    }
                }

                @Override
                public void onFailed(String reason)
                {
                    synchronized (RichNotification.this)
                    {
                        // 小图Ready,但不赋值
                        RichNotification.this.noSecondaryImage = true;
                        if (RichNotification.this.noMainImage)
                        {
                            // 所有图片Ready
                            handler.sendMessage(handler.obtainMessage(1, displayRequest));
                            // 更新小图Ready标志
                            RichNotification.this.noSecondaryImage = false;
                        }
                    }
                    Analytics.send(67305333, EventBundles.buildImageLoadBundle(displayRequest.createdAt, request.hash, 0), true);
                }
            };

            imageLoader.load(context, secondImgChannel, secondLoadCallback);
        }
        //如果大图和小图都为空,则直接执行显示逻辑
        if (TextUtils.isEmpty(mainImgChannel) && TextUtils.isEmpty(secondImgChannel))
        {
            // 所有图片Ready
            handler.sendMessage(handler.obtainMessage(1, displayRequest));
        }
    }

    public final void showIfPermitted(Context context, DisplayRequest displayRequest)
    {
        // The timestamp is saved only when NotificationHelper.show returns true, so a show that
        // does not happen is not recorded in the rate limiter.
        if (NotificationHelper.show(context, displayRequest))
        {
            RateLimiter.saveTimestamp(context, displayRequest.request);
        }
    }

    @Override
    public boolean isEligible(PackageRecord request)
    {
        if (!super.isEligible(request))
        {
            return false;
        }
        // Outside test mode no record is accepted. In test mode the record also needs flag32 and a
        // cooldown the rate limiter reports as elapsed.
        boolean isTestMode = SdkFacade.isTestMode();
        if (!isTestMode)
        {
            return false;
        }
        boolean isLarge = request.isFlag32();
        boolean hasChance = RateLimiter.isCooldownElapsed(this.context, request);

        return isLarge && hasChance;
    }

    public RichNotification(Context context, String channel)
    {
        super(context, channel);
    }
}
