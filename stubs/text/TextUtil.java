// Stand-in for kotlin.text.StringsKt (equals, contains, endsWith, indexOf) under another name.
package text;

import kotlin.text.StringsKt;

/**
 * Mask and marker are ignored, so a masked ignoreCase or startIndex keeps its passed value, not
 * Kotlin's false or 0.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean matches(String first, String second, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean matchesEquity(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean endsWith(CharSequence text, CharSequence suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }
}
