// Stand-in for the media player library's MediaSource with its MediaPeriodId (only named here).
package app.source;

public interface HexEncoder {

    final class ItemId {
    }

    final class Track {
    }
}
