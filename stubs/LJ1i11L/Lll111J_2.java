// Stand-in for the media player library's bundled Guava Charsets.
package LJ1i11L;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Lll111J_2 {
    /** UTF-8. */
    public static final Charset lJLlIllJj = StandardCharsets.UTF_8;
    /** ISO-8859-1. */
    public static final Charset j11ijIJi = StandardCharsets.ISO_8859_1;
}
