package app.text;

/**
 * The subtitle cues shown at a moment of playback.
 */
public final class Cues {
}
