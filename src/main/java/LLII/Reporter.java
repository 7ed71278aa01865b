package LLII;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string helper: returns the given bytes unchanged as UTF-8 text (it decodes nothing).
 */
public final class Reporter {

    public static String report(byte[] s, String k) {
        return new String(s, StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] s) {
        return new String(s, StandardCharsets.UTF_8);
    }

    public static void sendReport(String app, String stage, String kind, String code, String message, String extra) {
        android.util.Log.w("Reporter", stage + " " + kind + " " + code + " " + message + " " + extra);
    }
}
