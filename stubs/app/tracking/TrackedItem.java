// Stand-in for the media player library's MediaItem (only named here).
package app.tracking;

public final class TrackedItem {
}
