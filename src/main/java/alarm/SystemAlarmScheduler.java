/*
 * Schedules and cancels work by starting a service through the application context, with the
 * intent built by JJJL_2 from the work spec's id. No state is kept apart from that context.
 */
package alarm;

import androidx.work.impl.background.systemalarm.JJJL_2;

import android.content.Context;

import model.WorkSpec;

import scheduler.Scheduler;

import util.FileNameUtils;

public class SystemAlarmScheduler implements Scheduler {
    public static final String TAG = FileNameUtils.tag("SystemAlarmScheduler");
    /**
     * The application context is kept instead of the one passed in, so a short-lived context such
     * as an activity isn't held by the scheduler.
     */
    public final Context context;

    @Override
    public boolean canSchedule() {
        return true;
    }

    public SystemAlarmScheduler(Context context2) {
        this.context = context2.getApplicationContext();
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        // An empty array schedules nothing. Otherwise each spec is handled in array order, with
        // one service start per spec.
        for (WorkSpec workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    @Override
    public void cancel(String workSpecId) {
        // Cancelling is also a service start, using the intent from JJJL_2.LlJJ, which gets only
        // the id.
        this.context.startService(JJJL_2.LlJJ(this.context, workSpecId));
    }

    public final void scheduleWorkSpec(WorkSpec workSpec) {
        FileNameUtils.get().log(TAG, String.format("Scheduling work with workSpecId %s", new Object[]{workSpec.id}));
        // Scheduling differs from cancelling only in the intent builder, JJJL_2.IiLIi. The id is
        // the only part of the WorkSpec passed on.
        this.context.startService(JJJL_2.IiLIi(this.context, workSpec.id));
    }
}
