/*
 * Supplies the push service base class with the app's identity values, most of them fixed strings
 * decoded through Codec.transform. Resource ids, a platform name with a runtime suffix, and a
 * secret key read from settings fill in the rest. The context arguments are accepted but never
 * read. A single lazily created EventDispatcher answers both listener requests.
 */
package com.ai.camera;

import app.codec.Codec;

import app.event.EventDispatcher;

import platform.PlatformInfo;

import app.settings2.SettingsFacade;

import core.LazyFactory;
import kotlin.Lazy;

import push.service.AbstractPushService;

import android.content.Context;

import me.jessyan.autosize.R;

public final class AppInfoProvider extends AbstractPushService {
    /**
     * Created on the first getDispatcher call and reused after that.
     */
    public final Lazy dispatcher$delegate = LazyFactory.lazy(AppInfoFactory.INSTANCE);

    @Override
    public String getSecretKey(Context context) {
        // All three arguments are decoded strings passed straight to SettingsFacade.getString.
        return SettingsFacade.INSTANCE.getString(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getAppNameRes(Context context) {
        return R.string.app_name;
    }

    public final EventDispatcher getDispatcher() {
        return (EventDispatcher) this.dispatcher$delegate.getValue();
    }

    @Override
    public String getAppName(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppId(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPlatformName() {
        // The platform name is a decoded prefix followed by the suffix from PlatformInfo.
        return Codec.transform(new byte[]{}, new byte[]{}) + PlatformInfo.getSuffix();
    }

    @Override
    public String getChannelName(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMinSdkVersion(Context context) {
        // Returns a fixed value whatever context is passed.
        return 223;
    }

    @Override
    public String getDeviceModel(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuildType(Context context) {
        return Codec.transform(new byte[]{}, new byte[]{});
    }

    @Override
    public SettingsFacade.ParamListener getParamListener(Context context) {
        // Returns the same lazy instance as getKeyListener, so parameter and key callbacks reach
        // one dispatcher.
        return this.getDispatcher();
    }

    @Override
    public int getIconRes(Context context) {
        return com.lxxjandroid.cameraaccts.R.mipmap.ic_launcher;
    }

    @Override
    public SettingsFacade.KeyListener getKeyListener(Context context) {
        return this.getDispatcher();
    }
}
