// Stand-in for the media player library's simple subtitle decoder base, renamed text.BaseSubtitleDecoder.
package text;

public abstract class BaseSubtitleDecoder {
    public final String name;

    protected BaseSubtitleDecoder(String name) {
        this.name = name;
    }

    /** Decodes size bytes of data into a subtitle; reset says whether the stream restarted. */
    public abstract Subtitle decode(byte[] data, int size, boolean reset);
}
