/*
 * Overrides SdkChannel's channel name, SDK name, channel type (6) and storage key getters with
 * constants; the key is prefixed by FilePrefixProvider's shared file prefix.
 */
package app.eventlog;

import app.support.FilePrefixProvider;

public class LrSdkChannel extends SdkChannel {
    public static LrSdkChannel createLrSdkChannel() {
        return new LrSdkChannel();
    }

    @Override
    public String getChannelName() {
        return "lrd_sd";
    }

    @Override
    public String getSdkName() {
        return "lrdsdk";
    }

    @Override
    public int getChannelType() {
        return 6;
    }

    @Override
    public String getConfigKey() {
        return FilePrefixProvider.getFilePrefix() + "_lr_sn_v1";
    }
}
