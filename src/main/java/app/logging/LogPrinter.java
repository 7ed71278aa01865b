package app.logging;

/**
 * Receives log messages to print.
 */
public interface LogPrinter {
  /**
   * Logger.log calls this with a message already checked for null.
   */
  void log(LogMessage message);
}
