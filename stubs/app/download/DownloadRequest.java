// Stand-in for the media player library's VideoSize (only named here).
package app.download;

public final class DownloadRequest {
}
