/*
 * Marker interface that adds no members to BaseInfo.
 */
package app.model;

public interface ExtendedInfo extends BaseInfo {
}
