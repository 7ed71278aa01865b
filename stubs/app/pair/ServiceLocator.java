// Stand-in for kotlin.Pair under another name.
package app.pair;

public final class ServiceLocator<A, B> {

    public final A first;
    public final B second;

    public ServiceLocator(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
