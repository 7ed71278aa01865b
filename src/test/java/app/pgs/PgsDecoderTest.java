/*
 * Builds one display set of PGS segments, a presentation, a palette, an object and an end segment,
 * and decodes it both as raw bytes and wrapped in zlib deflate. In both cases it expects a single
 * 4x2 white opaque bitmap cue. The cue's position and size are given as fractions of the 1920x1080
 * video.
 */
package app.pgs;

import static org.junit.Assert.assertEquals;

import II1Ll1LII.j11ijIJi_2;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PgsDecoderTest {

    /**
     * Writes one segment: a type byte, a 16-bit big-endian body length, then the body bytes, each
     * truncated to its low 8 bits.
     */
    static void segment(ByteArrayOutputStream out, int type, int... body) {
        out.write(type);
        out.write(body.length >> 8);
        out.write(body.length);
        for (int b : body) {
            out.write(b);
        }
    }

    @Test
    public void displaySetBecomesBitmapCueAtItsPlaceWhetherPlainOrDeflated() throws Exception {
        ByteArrayOutputStream set = new ByteArrayOutputStream();
        // presentation: video 1920x1080, object at (100, 900)
        segment(set, 0x16, 0x07, 0x80, 0x04, 0x38, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 0x03, 0x84);
        // palette: entry 1 is white (Y 235, no colour), opaque
        segment(set, 0x14, 0, 0, 1, 235, 128, 128, 255);
        // object 4x2, each line one run of 4 pixels of entry 1, then end of line
        segment(set, 0x15, 0, 0, 0, 0x80, 0, 0, 14, 0, 4, 0, 2,
                0, 0x84, 1, 0, 0, 0, 0x84, 1, 0, 0);
        // Type 0x80 with an empty body ends the display set.
        segment(set, 0x80);
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            zip.write(set.toByteArray());
        }

        // The plain set and its deflated copy go through the same calls, so the decoder has to
        // handle both forms and produce the same cue.
        for (byte[] data : new byte[][]{set.toByteArray(), deflated.toByteArray()}) {
            List<j11ijIJi_2> cues = new PgsDecoder().l11(data, data.length, false).lJLlIllJj(0);
            assertEquals(1, cues.size());
            j11ijIJi_2 cue = cues.get(0);
            assertEquals(4, cue.bitmap.getWidth());
            assertEquals(2, cue.bitmap.getHeight());
            // Palette Y 235 with neutral chroma (128, 128) and alpha 255 gives the grey 0xEB in
            // each colour channel, fully opaque.
            assertEquals(0xFFEBEBEB, cue.bitmap.getPixel(3, 1));
            // Horizontal position and width are divided by the video width 1920, and vertical
            // position and height by the video height 1080; for example 100 / 1920 ≈ 0.052.
            assertEquals(100f / 1920, cue.position, 1e-6);
            assertEquals(900f / 1080, cue.line, 1e-6);
            assertEquals(4f / 1920, cue.size, 1e-6);
            assertEquals(2f / 1080, cue.bitmapHeight, 1e-6);
        }
    }
}
