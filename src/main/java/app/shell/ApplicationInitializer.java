/*
 * Hooks into the AppLifecycleBase initialize step and hands ProviderFactory the Application
 * together with the ConfigProvider class itself rather than an instance.
 */
package app.shell;

import android.app.Application;

import app.constants.ProviderFactory;

import lifecycle.AppLifecycleBase;

/**
 * Registers {@link ConfigProvider} with {@link ProviderFactory}.
 */
public final class ApplicationInitializer extends AppLifecycleBase {

    public static final ApplicationInitializer INSTANCE = new ApplicationInitializer();

    @Override
    public void initialize(Application app) {
        ProviderFactory.register(app, ConfigProvider.class);
    }
}
