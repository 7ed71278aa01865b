// Stand-in for the media-player library's subtitle decoder (renamed).
package media;

public interface ServiceLocator {
    DownloadUris dequeueInputBuffer() throws FileNameUtils;

    void queueInputBuffer(DownloadUris buffer) throws FileNameUtils;

    DownloadListener dequeueOutputBuffer() throws FileNameUtils;

    void flush();

    void release();

    void setPlaybackPositionUs(long timeUs);
}
