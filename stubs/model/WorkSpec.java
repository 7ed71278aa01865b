package model;

/**
 * Stand-in for WorkManager's work specification (an AAR library, renamed package): its id.
 */
public class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
