// Stand-in for kotlin.collections.CollectionsKt.plus (collection plus element) under another name.
package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static <T> List<T> combine(Collection<? extends T> elements, T element) {
        return CollectionsKt.plus(elements, element);
    }
}
