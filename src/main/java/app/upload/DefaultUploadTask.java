/*
 * An upload task whose check passes once at least MIN_INTERVAL milliseconds have gone by, whatever
 * the schedule type and channel type. It carries no state, so it writes nothing to a parcel and is
 * read back as a fresh instance.
 */
package app.upload;

import android.os.Parcel;

/** Lets an upload run when at least a minute has passed since the last one. */
public class DefaultUploadTask implements UploadTask {
    public static final long MIN_INTERVAL = 60000L;

    public static final Creator<DefaultUploadTask> CREATOR = new Creator<DefaultUploadTask>() {
        @Override
        public DefaultUploadTask createFromParcel(Parcel parcel) {
            return new DefaultUploadTask();
        }

        @Override
        public DefaultUploadTask[] newArray(int size) {
            return new DefaultUploadTask[size];
        }
    };

    @Override
    public boolean matches(long elapsed, int scheduleType, int channelType) {
        // The boundary passes: an elapsed time of 59999 fails and 60000 passes.
        return elapsed >= MIN_INTERVAL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
