// Stand-in for the media player library's event payload (only named here).
package app.payload;

public final class EventPayload {
}
