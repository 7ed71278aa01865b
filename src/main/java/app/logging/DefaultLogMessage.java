/*
 * A log message that builds its own default PrettyLogConfig for each instance.
 */
package app.logging;

public class DefaultLogMessage implements LogMessage {
  public final LogSettings settings;

  public DefaultLogMessage() {
    settings = PrettyLogConfig.newBuilder().build();
  }
}
