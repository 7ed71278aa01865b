/*
 * Compresses a whole byte array in one call with java.util.zip.Deflater at the default level and
 * returns the zlib stream.
 */
package app.device2;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** zlib deflate of a whole byte array. */
public class Compressor {

    public static byte[] deflateAll(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // The starting capacity is only a guess: 100 input bytes give 66. The stream grows as
        // needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] chunk = new byte[1024];
        while (!deflater.finished()) {
            // Each call fills up to 1024 bytes. Because finish() was called, the loop runs until
            // all input and the trailer are written.
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        // Frees the native zlib memory right away instead of waiting for garbage collection.
        deflater.end();
        return out.toByteArray();
    }
}
