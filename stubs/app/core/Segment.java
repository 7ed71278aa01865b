// Stand-in for the media player library's Player with its Commands and PositionInfo (only named here).
package app.core;

public interface Segment {

    final class Group {
    }

    final class Snapshot {
    }
}
