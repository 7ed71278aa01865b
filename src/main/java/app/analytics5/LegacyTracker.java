/*
 * Deprecated BaseTracker subclass whose constructor passes null context and ids.
 */
package app.analytics5;

@Deprecated
public class LegacyTracker extends BaseTracker {
    protected LegacyTracker() {
        super(null, null, null, false);
    }
}
