// Stand-in for the media player library's simple subtitle decoder base (named, decodes one buffer).
package II1Ll1LII;

public abstract class LlJJ_2 {
    public final String name;

    protected LlJJ_2(String name) {
        this.name = name;
    }

    /** Decodes size bytes of data into a subtitle; reset says whether the stream restarted. */
    public abstract ji1111i_2 l11(byte[] data, int size, boolean reset) throws jll_2;
}
