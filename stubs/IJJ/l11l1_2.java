// Stand-in for Flutter's MessageCodec under the obfuscated name IJJ.l11l1_2 (messages stay objects here).
package IJJ;

public interface l11l1_2<T> {
}
