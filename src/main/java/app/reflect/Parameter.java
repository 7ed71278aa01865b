/*
 * Named parameter carrying annotations and flags that can also serve as a classifier Marker.
 */
package app.reflect;

public interface Parameter<T> extends Flagged, Annotated, Marker {
   String getName();
}
