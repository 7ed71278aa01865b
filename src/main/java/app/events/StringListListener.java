/*
 * Callback for string lists, delivered either as three lists or as one.
 */
package app.events;

import java.util.List;

public interface StringListListener {
    void onTripleLists(List<String> primary, List<String> secondary, List<String> tertiary);

    void onPrimaryList(List<String> items);
}
