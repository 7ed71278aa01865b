/*
 * Gzip-compresses request bodies; every encoding name gets the same gzip helper.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/** Gzips request bodies sent with a gzip content encoding. */
public class GzipHelper {

    public static String getAcceptEncoding() {
        return "gzip";
    }

    public static GzipHelper forEncoding(String encoding) {
        return new GzipHelper();
    }

    public byte[] encode(byte[] data) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Try-with-resources closes the gzip stream, writing its trailer, before toByteArray runs
        // below; reading bos inside the try would give a truncated stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
            gzip.write(data);
        } catch (IOException e) {
            // On a write failure the input bytes come back uncompressed.
            return data;
        }
        return bos.toByteArray();
    }
}
