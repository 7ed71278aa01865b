// Stand-in for the media player library's bundled Guava Ascii.
package LJ1i11L;

public final class j11ijIJi_2 {

    /** Lower-cases the ASCII letters of s, leaving other characters as they are. */
    public static String iIlL1j1li(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            out.append(c >= 'A' && c <= 'Z' ? (char) (c + 32) : c);
        }
        return out.toString();
    }
}
