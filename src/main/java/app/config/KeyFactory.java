package app.config;

import java.util.concurrent.Executors;

/** Makes the dispatchers the config code runs its coroutines on. */
public final class KeyFactory {
    public static ConfigKey create(int threads, String name) {
        return new ConfigKey(Executors.newFixedThreadPool(threads, ThreadFactoryProvider.create(name, true)));
    }
}
