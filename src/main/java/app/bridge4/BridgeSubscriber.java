/*
 * Connects ProviderFactory's bundle notifications to a Bridge subscription. subscribe registers a
 * listener that hands each received Bundle, passed through copyBundle, or null, to the callback
 * via runOnUiThread. unsubscribe unregisters that listener and clears the listener field, which
 * both methods share.
 */
package app.bridge4;

import android.os.Bundle;

import app.bundle.BundleUtilsKt;
import app.channel.Bridge;
import app.constants.ProviderFactory;

public final class BridgeSubscriber implements Bridge.Subscriber {
    public ProviderFactory.BundleListener listener;

    @Override
    public void subscribe(Object event, final Bridge.Callback callback) {
        ProviderFactory.BundleListener bundleListener = new ProviderFactory.BundleListener() {
            @Override
            public void onBundle(Bundle bundle0) {
                // Once unsubscribe has nulled the field, any bundle that still arrives at this
                // listener is dropped instead of forwarded.
                if (BridgeSubscriber.this.listener != null) {
                    BundleUtilsKt.runOnUiThread(callback, bundle0 != null ? BundleUtilsKt.copyBundle(bundle0, null, 1, null) : null);
                }
            }
        };
        this.listener = bundleListener;
        ProviderFactory.register(bundleListener);
    }

    @Override
    public void unsubscribe(Object event) {
        ProviderFactory.BundleListener it = this.listener;
        if (it != null) {
            ProviderFactory.unregister(it);
            this.listener = null;
        }
    }
}
