// Stand-in for the media player library's subtitle decoder exception.
package II1Ll1LII;

public class jll_2 extends Exception {
}
