/*
 * Builds a DVB subtitle stream by hand from page 1 segments plus one page 7 segment. It decodes
 * the stream and checks the single bitmap cue: its size, its place on the default display and some
 * sample pixels.
 */
package dvb;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import text.Cue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DvbSubtitleDecoderTest {

    static void segment(ByteArrayOutputStream out, int type, int page, int... body) {
        // A header is the sync byte 0x0F, the type, then page and body length as two big-endian
        // bytes each; write keeps only the low 8 bits, so page >> 8 and page give the high and low
        // bytes.
        for (int b : new int[]{0x0F, type, page >> 8, page, body.length >> 8, body.length}) {
            out.write(b);
        }
        for (int b : body) {
            out.write(b);
        }
    }

    @Test
    public void pageRegionIsDrawnIntoACueOnTheDefaultDisplay() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // page 1, acquisition point: region 0 at (100, 400)
        segment(data, 0x10, 1, 0, 0x04, 0, 0, 0, 100, 0x01, 0x90);
        // region 0: filled, 50x20, 4-bit, CLUT 0, fill entry 4 (blue); object 0 at (5, 2)
        segment(data, 0x11, 1, 0, 0x08, 0, 50, 0, 20, 0x48, 0, 0, 0x40, 0, 0, 0x00, 0x05, 0x00, 0x02);
        // object 0 in pixels: one field, a run of 10 of entry 1 (red), end of line
        segment(data, 0x13, 1, 0, 0, 0x00, 0, 5, 0, 0, 0x11, 0x0E, 0x11, 0x00, 0xF0);
        // an object of another page is ignored
        segment(data, 0x13, 7, 0, 0, 0x00, 0, 0, 0, 0);
        byte[] bytes = data.toByteArray();

        DvbSubtitleDecoder decoder = new DvbSubtitleDecoder(Collections.singletonList(new byte[]{0, 1, 0, 2}));
        List<Cue> cues = decoder.decode(bytes, bytes.length, false).getCues(0);

        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        assertEquals(50, cue.bitmap.getWidth());
        assertEquals(20, cue.bitmap.getHeight());
        // No display definition segment is sent, so places are fractions of 719 and 575: region x
        // 100 gives 100/719 and y 400 gives 400/575.
        assertEquals(100f / 719, cue.position, 1e-6);
        assertEquals(400f / 575, cue.line, 1e-6);
        assertEquals(50f / 719, cue.size, 1e-6);
        assertEquals(20f / 575, cue.bitmapHeight, 1e-6);
        // Only one field is sent, so it also fills the next row. The 10-pixel red run then covers
        // x 5 to 14 on rows 2 and 3, and x 15 keeps the blue fill.
        assertEquals(0xFFFF0000, cue.bitmap.getPixel(5, 2));
        assertEquals(0xFFFF0000, cue.bitmap.getPixel(14, 3));
        assertEquals(0xFF0000FF, cue.bitmap.getPixel(15, 2));
        assertEquals(0, decoder.decode(new byte[0], 0, true).getCues(0).size());
    }
}
