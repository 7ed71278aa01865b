// Stand-in for kotlin.collections.MapsKt.toSortedMap under another name.
package app.collections;

import java.util.Map;
import java.util.SortedMap;
import kotlin.collections.MapsKt;

public final class ParamSorter {

    private ParamSorter() {
    }

    public static <K extends Comparable<? super K>, V> SortedMap<K, V> sort(Map<? extends K, ? extends V> map) {
        return MapsKt.toSortedMap(map);
    }
}
