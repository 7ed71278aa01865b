// Stand-in for kotlin.TuplesKt.to under another name.
package app.pair;

public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static <A, B> ServiceLocator<A, B> pairOf(A first, B second) {
        return new ServiceLocator<>(first, second);
    }
}
