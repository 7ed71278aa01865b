/*
 * Wraps every cue from one decoded packet as a single unit: Lll111J reports 1, j11ijIJi gives 0
 * for any index, JJJL gives -1 for any time, and lJLlIllJj returns the same list for any time.
 */
package app.pgs;

import II1Ll1LII.j11ijIJi_2;
import II1Ll1LII.ji1111i_2;

import java.util.List;

public final class SubtitleList implements ji1111i_2
{
    public final List<j11ijIJi_2> subtitles;

    public SubtitleList(List<j11ijIJi_2> subtitles) {
        this.subtitles = subtitles;
    }

    @Override
    public int Lll111J() {
        return 1;
    }

    @Override
    public long j11ijIJi(int index) {
        return 0L;
    }

    @Override
    public int JJJL(long timeUs) {
        return -1;
    }

    @Override
    public List<j11ijIJi_2> lJLlIllJj(long timeUs) {
        return subtitles;
    }
}
