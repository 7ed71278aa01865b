package app.media;

/**
 * Metadata of the media being played.
 */
public final class MediaMetadata {
}
