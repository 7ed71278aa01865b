// Stand-in for kotlin.collections.MapsKt.hashMapOf under another name.
package collections;

import java.util.HashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {

    private MapFactory() {
    }

    public static <K, V> HashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
