/*
 * Stream helpers: four close aliases that all end in closeQuietly, and readAll, which drains a
 * stream into a byte array.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable c) {
        closeQuietly(c);
    }

    public static void closeInput(Closeable c) {
        closeQuietly(c);
    }

    public static void closeOutput(Closeable c) {
        closeQuietly(c);
    }

    public static void closeReader(Closeable c) {
        closeQuietly(c);
    }

    /**
     * Null is ignored and an IOException from close is dropped; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads in chunks of up to 4096 bytes until read returns -1, so a 10000-byte input takes at
     * least three reads before the end. The stream is left open.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
