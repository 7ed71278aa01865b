package app.device2;

import java.io.Closeable;

public class StreamUtils {
    /**
     * Does nothing for null and ignores any exception thrown by close.
     */
    public static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception e) { }
    }
}
