package app.util;

/**
 * String checks used when writing report logs.
 */
public final class ReportUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /** The log text as it is handed to the log service (no shortening is known for it). */
    public static String simplify(String value) {
        return value;
    }

    public static String getStackTrace(Throwable throwable) {
        java.io.StringWriter writer = new java.io.StringWriter();
        throwable.printStackTrace(new java.io.PrintWriter(writer));
        return writer.toString();
    }
}
