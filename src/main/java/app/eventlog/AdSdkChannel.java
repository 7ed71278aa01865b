/*
 * Overrides SdkChannel's channel name, SDK name, channel type (4) and storage key getters with
 * constants; the key is prefixed by FilePrefixProvider's shared file prefix.
 */
package app.eventlog;

import app.support.FilePrefixProvider;

public class AdSdkChannel extends SdkChannel {
    public static AdSdkChannel createAdSdkChannel() {
        return new AdSdkChannel();
    }

    @Override
    public String getChannelName() {
        return "ad_sd";
    }

    @Override
    public String getSdkName() {
        return "starksdk";
    }

    @Override
    public int getChannelType() {
        return 4;
    }

    @Override
    public String getConfigKey() {
        return FilePrefixProvider.getFilePrefix() + "_ad_sn_v1";
    }
}
