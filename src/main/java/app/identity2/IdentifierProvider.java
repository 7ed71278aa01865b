package app.identity2;

import android.content.Context;

/**
 * Interface for identifier provider.
 */
public interface IdentifierProvider {
    String getIdentifier(Context context);
}
