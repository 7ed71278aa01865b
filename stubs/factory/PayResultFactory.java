// Stand-in for kotlin.collections.MapsKt.emptyMap under another name.
package factory;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class PayResultFactory {

    private PayResultFactory() {
    }

    public static <K, V> Map<K, V> defaultResult() {
        return MapsKt.emptyMap();
    }
}
