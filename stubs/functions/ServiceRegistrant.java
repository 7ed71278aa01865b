// Stand-in for kotlin.jvm.functions.Function1 under another name (through its obfuscated copy, so that both names meet).
package functions;

public interface ServiceRegistrant<P1, R> extends Ii1Iil.I1_2<P1, R> {
}
