/*
 * Callback receiving a list of strings through two separate notifications, onItemsReady and
 * onItemsChanged.
 */
package app.network6;

import java.util.List;

public interface ListCallback {

    void onItemsReady(final List<String> list);

    void onItemsChanged(final List<String> list);
}
