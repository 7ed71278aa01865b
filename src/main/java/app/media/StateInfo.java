package app.media;

/**
 * The state of an audio sink.
 */
public final class StateInfo {
}
