// Stand-in for the media-player library's subtitle input buffer (renamed): flags and sample time.
package media;

public class DownloadUris {
    public int flags;
    public long timeUs;

    public void clear() {
        flags = 0;
        timeUs = 0L;
    }

    public final boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public final boolean isDecodeOnly() {
        return (flags & 0x80000000) != 0;
    }
}
