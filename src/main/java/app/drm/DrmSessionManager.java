package app.drm;

/**
 * Manages the DRM sessions a decoder plays protected content with.
 */
public interface DrmSessionManager {
}
