// Stand-in for kotlin.jvm.functions.Function2 under another name (through its obfuscated copy, so that both names meet).
package functions;

public interface BiAccessible<P1, P2, R> extends Ii1Iil.Ilj_2<P1, P2, R> {
}
