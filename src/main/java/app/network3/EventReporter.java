/*
 * Accepts named events, each with a numeric value, plus a flush call.
 */
package app.network3;

public interface EventReporter {
    void recordEvent(String name, long value);

    void flush();
}
