package app.media;

/**
 * Manages the DRM sessions of a player.
 */
public interface DrmSessionManager {
}
