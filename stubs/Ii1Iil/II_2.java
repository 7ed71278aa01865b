// Stand-in for kotlin.jvm.functions.Function4 under another name.
package Ii1Iil;

public interface II_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
