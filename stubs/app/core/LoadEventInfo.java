// Stand-in for the media player library's MediaMetadata (only named here).
package app.core;

public final class LoadEventInfo {
}
