package app.util;

/**
 * Marks sections in the system trace.
 */
public final class Trace {

    public static void beginSection(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
