/*
 * Hands Runnables to one Handler bound to the main Looper, so callers on any thread can run work
 * on the UI thread now or after a delay. VipPurchaser uses post to run its VIP checks there.
 */
package app.iap.bridge;

import app.codec.Codec;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在主线程投递任务的工具对象。
 */
public final class MainThreadPoster {
    public static final MainThreadPoster INSTANCE = new MainThreadPoster();
    /**
     * Created once when the class loads, so every post goes to the same main-thread queue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void post(Runnable task) {
        Intrinsics.checkNotNullParameter(task,
                Codec.decode(new byte[]{},
                new byte[]{}));
        mainHandler.post(task);
    }

    public final void postDelayed(Runnable task, long delayMillis) {
        Intrinsics.checkNotNullParameter(task,
                Codec.decode(new byte[]{},
                new byte[]{}));
        // The task is queued relative to now, never run inline.
        mainHandler.postDelayed(task, delayMillis);
    }
}
