package app.logging;

/**
 * A message to be logged.
 */
public interface LogMessage {
}
