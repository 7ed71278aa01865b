// Stand-in for the media player library's MediaItem (only named here).
package app.core;

public final class Destination {
}
