/*
 * Computes a CRC-32 over a file or over any input stream, reading in 4096-byte blocks.
 */
package checksum;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public final class Crc32Utils {

    /**
     * The stream is closed in finally through closeQuietly, so a read error still propagates while
     * a close error is dropped.
     */
    public static long checksumFile(File file) throws IOException {
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            return checksum(is);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Reads until read returns no positive count, and leaves the stream open because closing it is
     * the caller's job.
     */
    public static long checksum(InputStream is) throws IOException {
        CRC32 crc32 = new CRC32();
        byte[] buf = new byte[4096];
        int cnt;
        while ((cnt = is.read(buf)) > 0) {
            crc32.update(buf, 0, cnt);
        }
        return crc32.getValue();
    }
}
