// Stand-in for the media player library's audio track config (only named here).
package app.output;

public final class OutputConfig {
}
