// Stand-in for kotlin.collections.MapsKt.mapOf (one pair) under another name.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class HeaderUtils {

    private HeaderUtils() {
    }

    public static <K, V> Map<K, V> toHeaders(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
