/*
 * Exposes one fixed list of items as a single period that starts at time 0 and applies from then
 * on.
 */
package app.taskqueue;

import media.ActivityTracker;
import media.SeekMap;

import java.util.Collections;
import java.util.List;

import app.common.Assertions;

public final class SingleListSeekMap implements SeekMap {
    public final List<ActivityTracker> items;

    public SingleListSeekMap(List<ActivityTracker> items) {
        this.items = items;
    }

    @Override
    public int indexForTimeUs(long timeUs) {
        // Example: timeUs -5 gives index 0, while 0 or any later time gives -1.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public long getPeriodStartUs(int periodIndex) {
        Assertions.checkArgument(periodIndex == 0);
        return 0L;
    }

    @Override
    public List<ActivityTracker> getCuesAt(long timeUs) {
        // Before time 0 nothing is returned; from 0 onward the list given to the constructor is
        // returned as is.
        return timeUs >= 0L ? items : Collections.emptyList();
    }
}
