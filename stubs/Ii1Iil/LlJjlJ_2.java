// Stand-in for kotlin.jvm.functions.Function3 under another name.
package Ii1Iil;

public interface LlJjlJ_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
