/*
 * Zero-argument factory that builds a new WebViewPool on each invoke; WebViewPool uses it to
 * create its shared instance on demand.
 */
package app.webview;

import functions.Accessible;

import internal.ArityFunction;

public final class PoolInitializer extends ArityFunction<WebViewPool> implements Accessible<WebViewPool> {
    public static final PoolInitializer INSTANCE = new PoolInitializer();

    public PoolInitializer() {
        super(0);
    }

    @Override
    public WebViewPool invoke() {
        return new WebViewPool(null);
    }
}
