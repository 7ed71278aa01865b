// Stand-in for kotlin.collections.SetsKt.emptySet under another name.
package app.collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {

    private SetUtils() {
    }

    public static <T> Set<T> emptySet() {
        return SetsKt.emptySet();
    }
}
