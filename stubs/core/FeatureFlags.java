// Stand-in for kotlin.TuplesKt.to under another name.
package core;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static <A, B> Pair<A, B> headerOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
