/*
 * Declares no methods; PrettyLogConfig holds one and defaults to DefaultLogSink.
 */
package app.logging;

public interface LogSink {
}
