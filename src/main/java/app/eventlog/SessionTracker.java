package app.eventlog;

import app.support.FilePrefixProvider;

/**
 * Channel of type 3, the one left between the upload checks (2) and the SDK channels (4-6).
 */
public class SessionTracker extends EventUploader {
    public static SessionTracker createSessionTracker() {
        return new SessionTracker();
    }

    @Override
    public String getChannelName() {
        return "ss_ch";
    }

    @Override
    public int getChannelType() {
        return 3;
    }

    @Override
    public String getConfigKey() {
        return FilePrefixProvider.getFilePrefix() + "_ss_el_v1";
    }

    public void scheduleDelayed(String eventName, long delay) {
        scheduleTriggerFlush(eventName, delay);
    }
}
