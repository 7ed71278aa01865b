package app.eventlog;

/**
 * A channel that carries the events of one outside SDK, named by {@link #getSdkName()}.
 */
public abstract class SdkChannel extends EventUploader {
    public abstract String getSdkName();

    /** Batches and uploads this channel's events after the delay, as the main channels do. */
    public void scheduleDelayed(String eventName, long delay) {
        scheduleTriggerFlush(eventName, delay);
    }
}
