/*
 * An empty LogSink that PrettyLogConfig.Builder uses when no sink is set.
 */
package app.logging;

public class DefaultLogSink implements LogSink {
}
