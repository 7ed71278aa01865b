package app.media;

/**
 * Information about a played stream.
 */
public final class StreamInfo {
}
