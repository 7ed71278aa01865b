package app.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network3.MetricsConsumer;
import app.network3.RequestMetrics;

/**
 * Hands the metrics of each finished request on to the consumers registered with it.
 */
public final class EventHub {
    private static final List<MetricsConsumer> consumers = new CopyOnWriteArrayList<>();

    public static void register(MetricsConsumer consumer) {
        consumers.add(consumer);
    }

    public static void dispatch(RequestMetrics metrics) {
        for (MetricsConsumer consumer : consumers) {
            consumer.accept(metrics);
        }
    }
}
