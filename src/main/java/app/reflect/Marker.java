/*
 * Empty interface used as the classifier that KType returns; Parameter implements it.
 */
package app.reflect;

public interface Marker {
}
