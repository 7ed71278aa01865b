// Stand-in for kotlin.text.StringsKt.toIntOrNull under another name.
package strings;

import kotlin.text.StringsKt;

public final class IntParser {

    private IntParser() {
    }

    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
