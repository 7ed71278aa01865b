/*
 * Installs the crash module and calls the crash handler directly with an exception. A first crash
 * gives a delayed kill, starts the crash upload screen with the report, and saves a report
 * directory. A crash right after a stored timestamp counts as a loop: it gives an immediate kill
 * and starts no screen.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.crash.ui.CrashInfo;
import elneVia.CrashFiles;
import elneVia.PrefsStore;
import org.crashrecovery.service.CrashUploadActivity;
import plugin.CrashPlugin.HandlerResult;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * Captured when each test instance is created, before setUp installs the crash handler, so
     * tearDown can put back the handler that was there before.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the flag lets initialize install the handler again in every test, even after an
        // earlier test in the same JVM.
        CrashHandler.initialized = false;
        CrashModule.INSTANCE.initialize(app);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void crashIsReportedAndOpensTheCrashScreen() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // Calling handleCrash directly keeps the test thread alive instead of letting the
        // exception really escape.
        HandlerResult result = CrashHandler.instance.handleCrash(Thread.currentThread(), new IllegalStateException("boom"));

        assertEquals(HandlerResult.KILL_DELAYED, result);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), started.getComponent().getClassName());
        CrashInfo info = CrashInfo.from(started);
        assertNotNull(info.report);
        assertEquals("boom", info.report.error.getMessage());
        // The report's cache directory is looked up by name under the optional base directory to
        // show that the report was saved there.
        File saved = new File(CrashFiles.getOptionalBaseDir(app, false), info.report.getCacheDir().getName());
        assertTrue(saved.isDirectory());
    }

    @Test
    public void crashRightAfterAnotherIsALoopAndIsNotReported() {
        // Storing the current time as the last crash makes the next crash look like it came right
        // after another one.
        PrefsStore.saveTimestampNow(app, System.currentTimeMillis());

        HandlerResult result = CrashHandler.instance.handleCrash(Thread.currentThread(), new IllegalStateException("again"));

        assertEquals(HandlerResult.KILL_NOW, result);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
