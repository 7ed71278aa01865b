/*
 * Turns a stored setting into an attribution channel and hands the service list and enabled flag
 * to the ModuleConfig defaults. Because it implements three provider interfaces, one instance can
 * be registered under each of them, as ServiceRegistry does. getComponent reads the string stored
 * under storageKey, parses it, and maps the parsed number to a channel.
 */
package push.service;

import app.init.AttributionChannel;

import app.registrant.ComponentProvider;
import app.registrant.DeviceInfoProvider;

import crash.CrashHandler;

import decoder.StringDecoder;

import app.lifecycle2.ModuleConfig;

import app.settings2.SettingsFacade;

import strings.IntParser;

import android.content.Context;

import java.util.List;

/**
 * Abstract push service.
 *
 */
public abstract class AbstractPushService implements
        ComponentProvider,
        DeviceInfoProvider,
        ModuleConfig {

    /**
     * Settings storage key.
     */
    public final String storageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Gets the attribution channel component.
     * @return application channel.
     */
    @Override
    public AttributionChannel getComponent() {
        // 从数据仓库获取属性项
        SettingsFacade.Companion accessor = SettingsFacade.COMPANION;
        String key = this.storageKey;
        AttributionChannel attributionChannel = null;
        // The null default means a missing key gives no string, and so a null channel.
        String svc1ComponentId = accessor.getStringValue(key, null);
        Integer value;
        if (svc1ComponentId != null) {
            value = IntParser.parseInt(svc1ComponentId);
        } else {
            value = null;
        }

        // The null check must come first, because comparing a null Integer with 1 unboxes it and
        // throws. Examples: "1" gives ENABLED, "0" gives DISABLED, and "2" or a missing key gives
        // null.
        if (value != null && value == 1) {
            attributionChannel = AttributionChannel.ENABLED;
        } else if (value != null && value == 0) {
            attributionChannel = AttributionChannel.DISABLED;
        }

        // Callers must handle a null result.
        return attributionChannel;
    }

    /**
     * Gets services.
     * @param context The context object.
     * @return The list of CrashHandler instances.
     */
    @Override
    public List<CrashHandler> getServices(Context context) {
        return ModuleConfig.DefaultImpls.defaultServices(this, context);
    }

    /**
     * Gets the module's enabled.
     * @return boolean result.
     */
    @Override
    public boolean isEnabled() {
        return ModuleConfig.DefaultImpls.defaultEnabled(this);
    }

}
