// Stands in for AndroidX core-ktx's bundleOf (androidx.core.os, an AAR) under a renamed name: a
// Bundle of the given key/value pairs (text values, as its callers give).
package bundles;

import android.os.Bundle;

import app.pair.ServiceLocator;

public final class BundleBuilder {
    private BundleBuilder() {
    }

    @SafeVarargs
    public static Bundle bundleOf(ServiceLocator<String, String>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (ServiceLocator<String, String> pair : pairs) {
            bundle.putString(pair.first, pair.second);
        }
        return bundle;
    }
}
