package app.sync3;

import android.content.Context;

import app.analytics3.CloudPrefs;

/**
 * A periodic remote-config sync: start() hands a request to upload() when the sync is enabled, none
 * is running and the interval since the last finished one has passed; run() records a finish.
 */
public abstract class UploadConfig implements SyncListener {
    private final Context context;
    public boolean busy;

    public UploadConfig(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** The preference key under which the time of the last finished sync is kept. */
    public abstract String getDefaultValue();

    public abstract long getIntervalMs();

    public abstract boolean isEnabled();

    public abstract void upload(SyncRequest request);

    public void start() {
        if (busy || !isEnabled()) {
            return;
        }
        long elapsed = System.currentTimeMillis() - CloudPrefs.getLong3(context, getDefaultValue(), 0L);
        if (elapsed >= 0L && elapsed < getIntervalMs()) {
            return;
        }
        busy = true;
        upload(new SyncRequest(false));
    }

    public void run() {
        CloudPrefs.putLong2(context, getDefaultValue(), System.currentTimeMillis());
    }

    /** One sync; a manual one was asked for by the user rather than by the timer. */
    public static final class SyncRequest {
        public final Options options;

        public SyncRequest(boolean manual) {
            this.options = new Options(manual);
        }
    }

    public static final class Options {
        public final boolean manual;

        public Options(boolean manual) {
            this.manual = manual;
        }
    }
}
