package app.analytics6;

/** Checks that the event log's lifecycle owner is present in this build. */
public class Tracker {
    public static boolean hasNoLifecycleClass(String caller) {
        try {
            Class.forName("app.monitor.LifecycleManager");
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
