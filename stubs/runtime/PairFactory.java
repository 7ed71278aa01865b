// Stand-in for kotlin.TuplesKt.to under another name.
package runtime;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PairFactory {

    private PairFactory() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
