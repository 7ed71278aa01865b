// Stand-in for kotlin.jvm.functions.Function3 under another name.
package Ii1Iil;

public interface LlJjlJ_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    // the obfuscated name of invoke
    default R lJLlIllJj(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }
}
