package app.availability;

public interface AvailabilityCheck {

    /**
     * @return Whether the feature can be currently used.
     */
    boolean isAvailable();
}
