// Stand-in for the media player library's Subtitle interface, renamed text.Subtitle.
package text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    List<Cue> getCues(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);
}
