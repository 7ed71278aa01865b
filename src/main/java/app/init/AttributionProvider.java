/*
 * Supplies the AttributionChannel for an application from a Context.
 */
package app.init;

import android.content.Context;

public interface AttributionProvider {
    AttributionChannel getAttribution(Context context);
}
