// Stand-in for the media player library's DecoderCounters (only named here).
package app.data;

public final class DatabaseManager {
}
