// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow under another name.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
