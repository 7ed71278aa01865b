/*
 * Empty marker interface; Parameter extends it alongside Annotated and Marker.
 */
package app.reflect;

public interface Flagged {
}
