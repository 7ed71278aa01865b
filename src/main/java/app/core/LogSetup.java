package app.core;

import android.app.Application;

import app.logging.BufferedLogPrinter;
import app.logging.Logger;

/** Log set-up of the remote config: its logs go to {@link Logger}'s printer. */
public final class LogSetup {

    public static void setup(Application application) {
        if (Logger.printer == null) {
            Logger.printer = new BufferedLogPrinter();
        }
    }
}
