package app.media;

/**
 * The items a player plays.
 */
public final class Playlist {
}
