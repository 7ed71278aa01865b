/*
 * Writes three log files into a logs directory, runs one collection pass whose upload cannot
 * succeed, and checks which files are left. Only the file whose name sorts last is expected to
 * remain, so older logs are removed even when sending fails.
 */
package app.logging2;

import static org.junit.Assert.assertArrayEquals;

import data.report.ReportFactory;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogCollectorTest {

    @Test
    public void newestLogIsKeptWhenItsUploadFailsAndOlderOnesAreDropped() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
        dir.mkdirs();
        // The names sort in the same order as the suffix digits, and the test treats the last one
        // as the newest.
        for (String name : new String[]{"20260101.log", "20260102.log", "20260103.log"}) {
            try (FileWriter writer = new FileWriter(new File(dir, name))) {
                writer.write("line of " + name);
            }
        }
        // The log service comes from the outside RPC library, whose stand-in offers none: the
        // upload fails.
        new LogCollector(dir.getPath(), ReportFactory.getReportService(RuntimeEnvironment.getApplication(), "key"))
                .collectLogs();

        // File.list gives no fixed order, so the names are sorted before the array comparison.
        String[] left = dir.list();
        Arrays.sort(left);
        assertArrayEquals(new String[]{"20260103.log"}, left);
    }
}
