package scheduler;

import model.WorkSpec;

/**
 * Stand-in for WorkManager's scheduler interface (an AAR library, renamed package).
 */
public interface Scheduler {
    void schedule(WorkSpec... workSpecs);

    void cancel(String workSpecId);

    boolean canSchedule();
}
