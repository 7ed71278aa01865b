/*
 * Marker interface with no members, accepted by LoadingController.attach.
 */
package ui.loading;

public interface LoadingTag {
}
