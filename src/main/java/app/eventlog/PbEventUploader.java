/*
 * Configures EventUploader with channel type 0, the only type for which uploadBatch times requests
 * in test mode, plus this channel's own storage key.
 */
package app.eventlog;

import app.support.FilePrefixProvider;

public class PbEventUploader extends EventUploader {
    public static PbEventUploader createPbUploader() {
        return new PbEventUploader();
    }

    @Override
    public String getChannelName() {
        return "pb_ch";
    }

    @Override
    public int getChannelType() {
        return 0;
    }

    @Override
    public String getConfigKey() {
        return FilePrefixProvider.getFilePrefix() + "_pb_el_v1";
    }
}
