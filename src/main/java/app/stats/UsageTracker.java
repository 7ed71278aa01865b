package app.stats;

/**
 * Process-wide usage level and mode, applied at start and when the remote config names them.
 */
public class UsageTracker {
    private static volatile UsageTracker instance;

    private int level;

    private boolean modeApplied;

    public static void initialize() {
        getInstance();
    }

    public static UsageTracker getInstance() {
        if (instance == null) {
            synchronized (UsageTracker.class) {
                if (instance == null) {
                    instance = new UsageTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void applyLevel(int level) {
        this.level = level;
    }

    public synchronized void applyMode() {
        this.modeApplied = true;
    }
}
