// Stand-in for kotlin.jvm.functions.Function0 under another name (through its obfuscated copy, so that both names meet).
package functions;

public interface Accessible<R> extends Ii1Iil.JJJL_2<R> {
}
