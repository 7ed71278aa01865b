/*
 * Runs as a scheduled job whose only work is asking the shared download manager to schedule a
 * sync; each stop request is declined for rescheduling.
 */
package app.download2;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class DownloadJobService extends JobService {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        DownloadManager.getInstance(this).scheduleSync();
        // Returning true tells the system the job is still running after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
