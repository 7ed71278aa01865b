/*
 * Supplies the names that NameListDetector.accepts compares one by one.
 */
package bratafen;

import java.util.List;

public interface NameSource {
    List<String> names();
}
