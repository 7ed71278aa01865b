/*
 * Defines a per-session listener that describes itself, takes a StateListener when a session is
 * created, maps a Session and Track to a session id string, and receives start, state-change, stop
 * and release events for each SessionEvent.
 */
package app.stats.events;

import app.media.Session;

import app.source.HexEncoder;

public interface PlayerListener {

    String describe();

    void onSessionCreated(StateListener listener);

    String getSessionId(Session session, HexEncoder.Track track);

    void onStart(EventListener.SessionEvent event);

    void onPlaybackStateChanged(EventListener.SessionEvent event, int newState);

    void onStop(EventListener.SessionEvent event);

    void onRelease(EventListener.SessionEvent event);

    interface StateListener {
        void onTrackChanged(EventListener.SessionEvent event, String trackId, boolean forward);
        void onFormatChanged(EventListener.SessionEvent event, String variantId);
        void onMetadata(EventListener.SessionEvent event, String key, String value);
        void onError(EventListener.SessionEvent event, String message);
    }
}
