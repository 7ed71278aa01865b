/*
 * Single-method sink that is handed one RequestMetrics record per call.
 */
package app.network3;

public interface MetricsConsumer {
    void accept(RequestMetrics metrics);
}
