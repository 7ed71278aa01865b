/*
 * Parses the name table of a bold sans font read from a fixed system path and checks the names it
 * yields, so the test needs that font file to be installed.
 */
package app.media.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NameTableParserTest {

    @Test
    public void readsTheNamesOfAnInstalledFont() throws Exception {
        // DejaVu fonts come with Debian's default install (fonts-dejavu-core).
        try (InputStream in = new FileInputStream("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf")) {
            NameTableParser parser = NameTableParser.parse(in);
            assertTrue(parser.familyNames.contains("DejaVu Sans"));
            assertEquals("Bold", parser.subfamilyName);
            // For this font the full name is the family followed by the subfamily.
            assertEquals("DejaVu Sans Bold", parser.getFullName());
            assertEquals("DejaVuSans-Bold", parser.postScriptName);
            // The test expects the parsed format field to be 2 for this file.
            assertEquals(2, parser.format);
        }
    }
}
