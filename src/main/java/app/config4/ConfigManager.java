/*
 * Handles one-time startup: the first init call sets up logging for the application and then
 * starts configuration bootstrap with the given provider class, while later calls do nothing.
 */
package app.config4;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.Codec;
import app.core.ConfigBootstrap;
import app.core.LogSetup;

public class ConfigManager {
    
    public static final String text = Codec.transform(
            new byte[]{},
            new byte[]{}
    );
    
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    
    public static boolean debugOverride = false;

    public static void init(Application application, Class<? extends ConfigProvider> providerClass) {
        // getAndSet flips the flag atomically before setup runs, so a repeated or concurrent call
        // returns at once, even if it passes different arguments.
        if (initialized.getAndSet(true)) {
            return;
        }
        LogSetup.setup(application);
        ConfigBootstrap.start(application, providerClass);
    }

    public static boolean isDebugOverride() {
        return debugOverride;
    }

    public static boolean isInitialized() {
        return initialized.get();
    }
}
