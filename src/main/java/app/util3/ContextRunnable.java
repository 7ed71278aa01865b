/*
 * Runnable base that keeps only a weak reference to a Context; run passes that context to
 * onContextReady when NetworkConfig.isAvailable accepts it.
 */
package app.util3;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextRunnable implements Runnable {
    public final WeakReference<Context> contextRef;

    public ContextRunnable(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // This is null once the context has been collected, and the value is passed to the check
        // unchanged.
        Context context = this.contextRef.get();
        // Runs only while the referenced context is still usable.
        if (NetworkConfig.isAvailable(context)) {
            onContextReady(context);
        }
    }

    public abstract void onContextReady(Context context);
}
