// Stand-in for kotlin.text.Charsets under another name (DEFAULT is UTF_8).
package app.text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {

    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
