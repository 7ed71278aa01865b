package app.media;

/**
 * A media player.
 */
public interface Player {

    /** Told of changes in the player's state. */
    interface StateCallback {
    }

    /** Information about what the player shows. */
    final class PlayerInfo {
    }
}
