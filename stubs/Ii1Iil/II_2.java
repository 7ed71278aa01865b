// Stand-in for kotlin.jvm.functions.Function4 under another name.
package Ii1Iil;

public interface II_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {

    // the obfuscated name of invoke
    default R ji1111i(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }
}
