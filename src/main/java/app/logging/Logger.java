package app.logging;

/**
 * Utility class for logging.
 *
 * Use {@link #log(LogMessage)} function to log a message. You can configure the way messages are logged by setting the
 * {@link #printer}. By default {@link #printer} is set to {@link BufferedLogPrinter}.
 */
public final class Logger {
  /**
   * Stores the instance of the active {@link LogPrinter} instance.
   */
  public static LogPrinter printer = new BufferedLogPrinter();

  /**
   * Log a message.
   *
   * @param message The message.
   */
  public static void log (LogMessage message) {
    // A null message throws here, so printer never receives null through this method.
    printer.log(Preconditions.requireNonNull(message));
  }
}
