/*
 * Holds the loader that AppStartup.initialize publishes; getLoader returns null until setLoader
 * has stored one.
 */
package Zentabex;

import patch.ProviderFields;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderHolder {
    public static ProviderFields loader;

    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static void setLoader(ProviderFields instance) {
        loader = instance;
    }

    public static ProviderFields getLoader() {
        return loader;
    }
}
