// Stand-in for the media-player library's subtitle output buffer (renamed): flags, time and the subtitle it carries.
package media;

public abstract class DownloadListener {
    public int flags;
    public long timeUs;
    public SeekMap subtitle;
    public long subsampleOffsetUs;

    public void clear() {
        flags = 0;
        subtitle = null;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public void setContent(long timeUs, SeekMap subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    public abstract void onReleased();
}
