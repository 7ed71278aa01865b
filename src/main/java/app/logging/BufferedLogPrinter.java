/*
 * Keeps every logged message in an in-memory list instead of printing it, and rejects null
 * messages before adding them.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

public class BufferedLogPrinter implements LogPrinter {
  public final ThreadLocal<String> tag;
  public final List<LogMessage> messages;

  public BufferedLogPrinter () {
    tag = new ThreadLocal<>();
    messages = new ArrayList<>();
  }

  @Override
  public void log(LogMessage message) {
    messages.add(Preconditions.requireNonNull(message));
  }
}
