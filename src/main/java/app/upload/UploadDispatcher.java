/*
 * Reads a parcelled task and a schedule type from the bundle and asks the task whether an upload
 * may run, given the time since the last upload. If it may, the time is recorded and the task
 * executor and the event sender are both asked to flush at once.
 */
package app.upload;

import android.os.Bundle;

import app.eventlog.UploadScheduler;
import app.monitor.LifecycleManager;
import app.parcel.ParcelInfo;

/** Runs a scheduled upload check and, when its task allows, has the event channels upload. */
public class UploadDispatcher {
    /**
     * Shared by every dispatcher and updated only when a check passes; it starts at 0, so the
     * first check sees the whole current epoch time as elapsed.
     */
    public static long lastUploadTime;

    public void dispatch(Bundle data, UploadScheduler scheduler) {
        data.setClassLoader(ParcelInfo.class.getClassLoader());
        ParcelInfo task = data.getParcelable("b_k_s_d");
        int scheduleType = data.getInt("b_k_s_f_s");
        long now = System.currentTimeMillis();
        if (task != null && task.matches(now - lastUploadTime, scheduleType, scheduler.getChannelType())) {
            lastUploadTime = now;
            LifecycleManager.getInstance().getTaskExecutor().scheduleTriggerFlush("upload", 0L);
            LifecycleManager.getInstance().getEventSender().scheduleTriggerFlush("upload", 0L);
        }
    }
}
