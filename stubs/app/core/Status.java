// Stand-in for the media player library's Tracks (only named here).
package app.core;

public final class Status {
}
