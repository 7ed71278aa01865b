package app.provider;

import android.content.Context;

import app.identity2.IdentifierProvider;
import app.oaid.OaidFetcher;

/**
 * Chooses the device identifier source: the OAID, as {@link OaidFetcher} reads it.
 */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static IdentifierProvider createProvider(Context context) {
        return ctx -> OaidFetcher.getOaid();
    }
}
