// Stand-in for kotlin.collections.CollectionsKt.listOf (one element) under another name.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListParser {

    private ListParser() {
    }

    public static <T> List<T> parse(T element) {
        return CollectionsKt.listOf(element);
    }
}
