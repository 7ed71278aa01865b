package app.codec2;

/**
 * A platform codec chosen for a MIME type: its name selects that one codec.
 */
public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;

    public MediaCodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }
}
