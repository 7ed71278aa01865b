// Stand-in for kotlin.jvm.functions.Function3 under another name (through its obfuscated copy, so that both names meet).
package functions;

public interface TriAccessible<P1, P2, P3, R> extends Ii1Iil.LlJjlJ_2<P1, P2, P3, R> {
}
