// Stand-in for the media player library's LoadEventInfo (only named here).
package app.source;

public final class FeatureFlags {
}
