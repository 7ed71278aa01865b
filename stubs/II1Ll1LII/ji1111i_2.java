// Stand-in for the media player library's Subtitle interface (event times and cues).
package II1Ll1LII;

import java.util.List;

public interface ji1111i_2 {
    /** Number of event times. */
    int Lll111J();

    /** The event time at an index. */
    long j11ijIJi(int index);

    /** Index of the next event time after timeUs, or -1. */
    int JJJL(long timeUs);

    /** The cues at timeUs. */
    List<j11ijIJi_2> lJLlIllJj(long timeUs);
}
