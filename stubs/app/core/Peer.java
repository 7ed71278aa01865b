// Stand-in for the media player library's Timeline (only named here).
package app.core;

public final class Peer {
}
