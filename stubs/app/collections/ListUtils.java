// Stand-in for kotlin.collections.CollectionsKt.arrayListOf under another name.
package app.collections;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ListUtils {

    private ListUtils() {
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
