// Stand-in for the media player library's Cue (only named here).
package app.tracking;

public final class ActivityTracker {
}
