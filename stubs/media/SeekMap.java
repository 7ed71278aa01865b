// Stand-in for the media-player library's subtitle (renamed): cue times and the cues at a time.
package media;

import java.util.List;

public interface SeekMap {
    int indexForTimeUs(long timeUs);

    int getPeriodCount();

    long getPeriodStartUs(int periodIndex);

    List<ActivityTracker> getCuesAt(long timeUs);
}
