// Stand-in for kotlin.jvm.functions.Function4 under another name (through its obfuscated copy, so that both names meet).
package functions;

public interface QuadAccessible<P1, P2, P3, P4, R> extends Ii1Iil.II_2<P1, P2, P3, P4, R> {
}
