/*
 * Supplies BaseConfig's three string values, each built at call time by joining a decoded prefix,
 * the app name looked up for the current context and a decoded suffix.
 */
package app.shell;

import app.util.FileNameUtils;

import app.codec.StringCodec;
import app.constants.BaseConfig;
import app.registrant.DeviceInfoProvider;

/**
 * Concrete {@link BaseConfig} registered by {@link ApplicationInitializer}.
 */
public final class ConfigProvider extends BaseConfig {

    @Override
    public String getBaseUrl() {
        // Nothing is cached, so every call decodes both parts again and re-reads the app name, and
        // a changed name appears on the next call.
        return StringCodec.transform(new byte[]{}, new byte[]{})
                + DeviceInfoProvider.accessor.getInstance().getAppName(FileNameUtils.getContext())
                + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheKey() {
        return StringCodec.transform(new byte[]{}, new byte[]{})
                + DeviceInfoProvider.accessor.getInstance().getAppName(FileNameUtils.getContext())
                + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceTag() {
        return StringCodec.transform(new byte[]{}, new byte[]{})
                + DeviceInfoProvider.accessor.getInstance().getAppName(FileNameUtils.getContext())
                + StringCodec.transform(new byte[]{}, new byte[]{});
    }
}
