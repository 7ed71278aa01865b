/*
 * Returns an identifier from a provider built once by ProviderFactory. It fails fast on a null
 * Context or a main-thread call, and returns null when there is no provider or the provider
 * throws.
 */
package app.identity2;

import android.content.Context;
import android.os.Looper;

import app.provider.ProviderFactory;

/**
 * Manager for getting identifier.
 */
public class IdentifierManager {

    public static IdentifierProvider provider;

    public static boolean initialized;

    public static synchronized String getIdentifier(Context context) {

        if (context == null) {
            throw new RuntimeException("Context is null");
        }

        // Comparing loopers detects the main thread; callers must run this on a worker thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        initProvider(context);

        if (provider != null) {
            try {
                return provider.getIdentifier(context);
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    public static void initProvider(Context context) {
        // Once createProvider returns, initialized stays true even for a null provider, so the
        // factory is not tried again.
        if (provider == null && !initialized) {
            synchronized (IdentifierManager.class) {
                if (provider == null && !initialized) {
                    provider = ProviderFactory.createProvider(context);
                    initialized = true;
                }
            }
        }
    }
}
