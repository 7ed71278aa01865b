/*
 * Declares callbacks for timestamped events: session start and end, named and tagged events,
 * messages, flushes, counts and two-value timings. The nested NoOpEventListener implements each
 * callback with an empty body, so a subclass can override only the events it needs.
 */
package app.download3;

/**
 * Listener interface for timestamped events.
 */
public interface EventListener {

    /**
     * Every callback takes the event time as its first argument; the interface sets no unit or
     * clock for it.
     */
    void onSessionStart(long timestamp);

    void onSessionEnd(long timestamp);

    void onNamedEvent(long timestamp, String name);

    void onTaggedEvent(long timestamp, String tag);

    void onMessage(long timestamp, String message);

    void onFlush(long timestamp);

    void onCount(long timestamp, int count);

    void onTiming(long timestamp, long value1, long value2);

    /**
     * No-op adapter for selective event listening.
     */
    public class NoOpEventListener implements EventListener {

        @Override
        public void onSessionStart(long timestamp) {
        }

        @Override
        public void onSessionEnd(long timestamp) {
        }

        @Override
        public void onNamedEvent(long timestamp, String name) {
        }

        @Override
        public void onTaggedEvent(long timestamp, String tag) {
        }

        @Override
        public void onMessage(long timestamp, String message) {
        }

        @Override
        public void onFlush(long timestamp) {
        }

        @Override
        public void onCount(long timestamp, int count) {
        }

        @Override
        public void onTiming(long timestamp, long value1, long value2) {
        }
    }
}
