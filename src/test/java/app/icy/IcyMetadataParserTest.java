package app.icy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IcyMetadataParserTest {

    @Test
    public void icyBlockIsReadAsUtf8OrLatin1ThenMatchedWithTheHiddenPattern() {
        IcyMetadataParser parser = new IcyMetadataParser();
        String block = "StreamTitle='Café';";
        ByteBuffer latin1 = ByteBuffer.wrap(block.getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(block, parser.decodeText(ByteBuffer.wrap(block.getBytes(StandardCharsets.UTF_8))));
        assertEquals(block, parser.decodeText(latin1));
        assertEquals(0, latin1.position());
        // The name/value pattern is a hidden string, left empty: it has no groups, so reading the
        // attribute names of any block fails.
        try {
            parser.j11ijIJi(null, latin1);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
