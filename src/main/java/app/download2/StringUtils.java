/*
 * Two static string helpers that compare a name against values from
 * StringDecryptor.StringDecoder.transform, or rebuild a file name around them.
 */
package app.download2;

public class StringUtils {

    public static boolean isSentinel(String name) {
        return StringDecryptor.StringDecoder.transform(new byte[]{},
                new byte[]{}).equals(name);
    }

    /**
     * Null returns null; otherwise the name is cut at the last match of one value, or kept whole
     * if there is none, and another value is appended.
     */
    public static String stripSuffix(String filename) {
        if (filename != null) {
            int index = filename.lastIndexOf(StringDecryptor.StringDecoder.transform(new byte[]{},
                    new byte[]{}));
            if (index != -1) {
                filename = filename.substring(0, index);
            }
            filename = filename.concat(StringDecryptor.StringDecoder.transform(new byte[]{}, new byte[]{}));
        }
        return filename;
    }
}
