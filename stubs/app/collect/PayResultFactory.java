// Stand-in for kotlin.collections.MapsKt.mapOf (from pairs) under another name.
package app.collect;

import app.pair.ServiceLocator;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PayResultFactory {

    private PayResultFactory() {
    }

    public static <K, V> Map<K, V> fromPairs(ServiceLocator<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(converted);
    }
}
