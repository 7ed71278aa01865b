// Stand-in for kotlin.jvm.functions.Function2 under another name.
package Ii1Iil;

public interface Ilj_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
