package app.shell;

import android.app.Application;

import app.constants.ProviderFactory;

import app.lifecycle.AppLifecycleBase;

/**
 * Registers {@link ConfigProvider} with {@link ProviderFactory}.
 */
public final class ApplicationInitializer extends AppLifecycleBase {

    public static final ApplicationInitializer INSTANCE = new ApplicationInitializer();

    @Override
    public void registerProvider(Application app) {
        ProviderFactory.register(app, ConfigProvider.class);
    }
}
