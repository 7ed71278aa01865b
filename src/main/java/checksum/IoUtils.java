/*
 * Helpers that close an object while swallowing any error, and that copy one stream into another.
 */
package checksum;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

public final class IoUtils {

    /**
     * Null is ignored, and every Throwable thrown while closing is caught and dropped.
     */
    public static void closeQuietly(Object obj) {
        if (obj == null) return;
        try {
            if (obj instanceof Closeable) {
                ((Closeable) obj).close();
            } else if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ZipFile) {
                ((ZipFile) obj).close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Copies in 4096-byte blocks and flushes out at the end; neither stream is closed here.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        int cnt;
        while ((cnt = in.read(buf)) > 0) out.write(buf, 0, cnt);
        out.flush();
    }
}
