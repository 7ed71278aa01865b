/*
 * Builds small patches in a bsdiff-like layout and applies them to an old byte array with
 * PatchApplier. A valid patch turns "hello world" into "hello WORLD!!" and returns 1. A control
 * block that asks for more bytes than the declared new length makes applyPatch throw IOException,
 * and a null patch stream returns 2. The same output file is reused across the three calls.
 */
package app.patch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class PatchApplierTest {

    /**
     * Gzips a byte array in memory; closing the stream in try-with-resources writes the gzip
     * trailer before the bytes are read out.
     */
    static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        }
        return out.toByteArray();
    }

    // Header (8 bytes, then the control and diff block lengths and the new length), then the
    // gzipped control, diff and extra blocks.
    static byte[] patch(int[] ctrl, byte[] diff, byte[] extra, long newLength) throws IOException {
        ByteArrayOutputStream ctrlBytes = new ByteArrayOutputStream();
        DataOutputStream ctrlOut = new DataOutputStream(ctrlBytes);
        // Each control value is written as a 4-byte big-endian int.
        for (int value : ctrl) ctrlOut.writeInt(value);
        byte[] ctrlBlock = gzip(ctrlBytes.toByteArray());
        byte[] diffBlock = gzip(diff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write("BSDIFF40".getBytes(StandardCharsets.US_ASCII));
        // The header is the 8-byte magic followed by three 8-byte longs, so the control block
        // starts at byte 32.
        data.writeLong(ctrlBlock.length);
        data.writeLong(diffBlock.length);
        data.writeLong(newLength);
        data.write(ctrlBlock);
        data.write(diffBlock);
        data.write(gzip(extra));
        return out.toByteArray();
    }

    @Test
    public void aPatchAppliesAndACorruptOrMissingOneIsRefused() throws Exception {
        byte[] oldBytes = "hello world".getBytes(StandardCharsets.US_ASCII);
        byte[] newBytes = "hello WORLD!!".getBytes(StandardCharsets.US_ASCII);
        byte[] diff = new byte[11];
        // Diff bytes are new minus old for each position. The first six bytes give 0, and 'w'
        // (0x77) to 'W' (0x57) gives -32.
        for (int i = 0; i < 11; i++) diff[i] = (byte) (newBytes[i] - oldBytes[i]);
        // Control {11, 2, 0} adds 11 diff bytes to the old data, copies 2 extra bytes ("!!") and
        // moves the old position by 0, so the output is 11 + 2 = 13 bytes, matching newLength.
        byte[] good = patch(new int[]{11, 2, 0}, diff, "!!".getBytes(StandardCharsets.US_ASCII), 13);
        File out = File.createTempFile("patched", ".bin");

        // A successful apply returns 1, and the file then holds exactly the expected new bytes.
        assertEquals(1, PatchApplier.applyPatch(new ByteArrayInputStream(oldBytes), new ByteArrayInputStream(good), out));
        assertArrayEquals(newBytes, Files.readAllBytes(out.toPath()));

        // The control block asks for more bytes than the new file holds.
        byte[] corrupt = patch(new int[]{14, 0, 0}, diff, new byte[0], 13);
        try {
            PatchApplier.applyPatch(new ByteArrayInputStream(oldBytes), new ByteArrayInputStream(corrupt), out);
            fail();
        } catch (IOException expected) {
        }
        // A null patch stream gives return code 2 rather than an exception.
        assertEquals(2, PatchApplier.applyPatch(new ByteArrayInputStream(oldBytes), null, out));
    }
}
