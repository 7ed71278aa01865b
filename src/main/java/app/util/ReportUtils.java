package app.util;

/**
 * String checks used when writing report logs.
 */
public final class ReportUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
