// Stand-in for kotlin.collections.CollectionsKt (emptyList, listOf) under another name.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class DownloadUris {

    private DownloadUris() {
    }

    public static <T> List<T> getDefaultModules() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    /**
     * Unlike Kotlin's listOf, an empty array is not mapped to the shared emptyList here.
     */
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
