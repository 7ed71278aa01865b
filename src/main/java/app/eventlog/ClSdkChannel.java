/*
 * Overrides SdkChannel's channel name, SDK name, channel type (5) and storage key getters with
 * constants; the key is prefixed by FilePrefixProvider's shared file prefix.
 */
package app.eventlog;

import app.support.FilePrefixProvider;

public class ClSdkChannel extends SdkChannel {
    public static ClSdkChannel createClSdkChannel() {
        return new ClSdkChannel();
    }

    @Override
    public String getChannelName() {
        return "cl_sd";
    }

    @Override
    public String getSdkName() {
        return "clnsdk";
    }

    @Override
    public int getChannelType() {
        return 5;
    }

    @Override
    public String getConfigKey() {
        return FilePrefixProvider.getFilePrefix() + "_cl_sn_v1";
    }
}
