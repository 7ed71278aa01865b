// Stand-in for the media player library's Util (inflate into a byte buffer, constrain a value).
package liJlj11j;

import app.media.PacketBuffer;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class Il1L1IIIL_2 {

    /** Inflates the bytes left in input into output; false if they don't inflate completely. */
    public static boolean lLI(PacketBuffer input, PacketBuffer output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        inflater.setInput(input.getData(), input.getPosition(), input.bytesLeft());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return false;
                }
                out.write(chunk, 0, n);
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
        output.reset(out.toByteArray(), out.size());
        return true;
    }

    /** Constrains value to [min, max]. */
    public static int LlJjlJ(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
