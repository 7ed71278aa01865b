package app.media;

/**
 * Information about the data a renderer receives.
 */
public final class DataInfo {
}
