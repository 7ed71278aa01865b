/*
 * Lets a parsed value produce a form of itself limited to the given versions.
 */
package app.version;

import java.util.List;

public interface VersionSelector<T> {
    public T select(List<Version> list);
}
