/*
 * Supplies EventUploader with a channel name, channel type 1 and a storage key built on
 * FilePrefixProvider's file prefix, which name this channel's thread and event store.
 */
package app.eventlog;

import app.support.FilePrefixProvider;

public class AbEventUploader extends EventUploader {
    public static AbEventUploader createAbUploader() {
        return new AbEventUploader();
    }

    @Override
    public String getChannelName() {
        return "ab_ch";
    }

    @Override
    public int getChannelType() {
        return 1;
    }

    @Override
    public String getConfigKey() {
        return FilePrefixProvider.getFilePrefix() + "_ab_el_v1";
    }
}
