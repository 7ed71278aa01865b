package app.core;

import android.app.Application;

import app.config4.ConfigProvider;
import core.TaskScheduler;

/** Starts the remote config: creates the app's provider, which app.config4's settings read. */
public final class ConfigBootstrap {

    public static void start(Application application, Class<? extends ConfigProvider> providerClass) {
        try {
            TaskScheduler.getInstance().configProvider = providerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
