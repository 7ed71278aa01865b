/*
 * Chains two uncaught-exception handlers so a crash reaches the first and then the wrapped one.
 * The wrap factory puts the shared crash handler in front of the current one, and wrapHandler
 * returns the given handler alone when there is nothing to wrap.
 */
package wrapper;

import crash.CrashHandler;
import config.RecoverySettings;

/**
 * A default exception handler that lets the crash handler see a crash before the handler it wraps.
 */
public final class ProviderFields implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler first;
    public final Thread.UncaughtExceptionHandler next;

    public ProviderFields(Thread.UncaughtExceptionHandler first, Thread.UncaughtExceptionHandler next) {
        this.first = first;
        this.next = next;
    }

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler current, RecoverySettings config) {
        return new ProviderFields(CrashHandler.instance, current);
    }

    public static Thread.UncaughtExceptionHandler wrapHandler(CrashHandler handler, Thread.UncaughtExceptionHandler next) {
        return next == null ? handler : new ProviderFields(handler, next);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        first.uncaughtException(thread, throwable);
        // A null wrapped handler, which wrap can pass through, is skipped so only the first one
        // runs.
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
