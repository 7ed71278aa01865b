// Stand-in for kotlin.jvm.functions.Function1 under another name.
package Ii1Iil;

public interface I1_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
