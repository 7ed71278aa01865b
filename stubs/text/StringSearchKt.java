// Stand-in for kotlin.text.StringsKt (equals, isBlank, contains, startsWith) under another name.
package text;

import kotlin.text.StringsKt;

/**
 * Mask and marker are ignored, so a masked ignoreCase keeps its passed value, not Kotlin's default
 * false.
 */
public final class StringSearchKt {

    private StringSearchKt() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean containsIgnoreCase$default(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
