/*
 * Checks that the file checksum helper returns the same value as java.util.zip.CRC32 over the same
 * 10000 bytes written to the app's cache directory.
 */
package checksum;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Crc32UtilsTest {

    @Test
    public void checksumFileMatchesCrc32OfItsBytes() throws Exception {
        byte[] data = new byte[10000];
        // Fills the array with i*31 truncated to a byte, which gives a varied pattern. For
        // example, i=9 gives 279, which is stored as 23.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crc.bin");
        Files.write(file.toPath(), data);
        CRC32 expected = new CRC32();
        expected.update(data);
        assertEquals(expected.getValue(), Crc32Utils.checksumFile(file));
    }
}
