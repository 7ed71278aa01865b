/*
 * Holds the cues of one decoded subtitle packet as a single event at time 0 that never changes.
 */
package dvb;

import text.Cue;
import text.Subtitle;

import java.util.List;

public final class DvbSubtitleData implements Subtitle {

    public final List<Cue> cues;

    public DvbSubtitleData(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // No later event exists, so -1 is returned for any time.
        return -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Returns the same list for every time.
        return this.cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0L;
    }
}
