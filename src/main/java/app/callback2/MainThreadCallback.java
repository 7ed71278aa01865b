package app.callback2;

import app.channel.MessageChannel;

import android.os.Handler;
import android.os.Looper;

import internal.ConstructorMarker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base class that delivers a single result to its {@link MessageChannel.Responder}.
 * <p>
 * The responder is invoked on the <b>main UI thread</b>; only the first call to
 * {@link #deliverResult(Object)} has an effect.
 */

public abstract class MainThreadCallback {

    public MessageChannel.Responder callback;

    public boolean resultDelivered = false;

    public static final ExecutorProvider providerHolder = new ExecutorProvider(null);

    public static final ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    /**
     * Constructs a MainThreadCallback with the given callback.
     *
     * @param callback The callback to deliver the result to on the main thread.
     */
    public MainThreadCallback(MessageChannel.Responder callback) {
        this.callback = callback;
    }

    public final void deliverResult(Object result) {
        if (resultDelivered) return;

        resultDelivered = true;

        final MessageChannel.Responder localCallback = callback;
        // Clear reference to prevent mem leaks
        callback = null;

        mainHandler.post(() -> notifyCallback(localCallback, result));
    }

    public static final void notifyCallback(MessageChannel.Responder localCallback, Object result) {
        if (localCallback != null) {
            localCallback.success(result);
        }
    }


    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(8);

    /**
     * Provides access to the shared background thread executor.
     */
    public static final class ExecutorProvider {
        public ExecutorProvider() {
        }

        public ExecutorProvider(ConstructorMarker marker) {
            this();
        }

        /**
         * Gets the static background executor.
         *
         * @return A background ExecutorService.
         */
        public final ExecutorService getExecutor() {
            return MainThreadCallback.getBackgroundExecutor();
        }
    }
}
