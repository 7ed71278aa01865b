// Stand-in for the media player library's PlaybackParameters (only named here).
package app.core;

public final class State {
}
