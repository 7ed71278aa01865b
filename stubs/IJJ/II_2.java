// Stand-in for Flutter's StandardMessageCodec under the obfuscated name IJJ.II_2.
package IJJ;

public class II_2 implements l11l1_2<Object> {
}
