/*
 * Closes streams without throwing: null is skipped and an IOException from close is swallowed. The
 * two typed helpers only narrow the parameter type before delegating.
 */
package ioutil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Closes streams, ignoring what fails.
 */
public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeInputQuietly(InputStream in) {
        closeQuietly(in);
    }

    public static void closeOutputQuietly(OutputStream out) {
        closeQuietly(out);
    }
}
