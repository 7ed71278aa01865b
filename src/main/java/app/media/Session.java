package app.media;

/**
 * A playback session of a player.
 */
public final class Session {
}
