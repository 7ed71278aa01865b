/*
 * Defines the contract for supplying app entries, a label, an identifier, a description and two
 * configs, and finds the registered implementation. Lookup.find reads it from the shared lock
 * registry while holding the registry lock. DefaultImpls gives fallback bodies for getEntries and
 * isEnabled.
 */
package app.lifecycle2;

import android.content.Context;

import app.util.LockRegistry;

import config.Config;

import entry.Entry;

import java.util.List;
import java.util.concurrent.locks.Lock;

public interface AppInfoProvider {
    Lookup LOOKUP = Lookup.INSTANCE;

    List<Entry> getEntries(Context context);

    String getLabel(Context context);

    String getIdentifier(Context context);

    boolean isEnabled();

    String getDescription(Context context);

    Config.General getGeneralConfig(Context context);

    Config.Extra getExtraConfig(Context context);

    final class Lookup {
        public static final Lookup INSTANCE = new Lookup();

        // Returns the provider registered in the lock registry, or null if there is none.
        public final AppInfoProvider find() {
            LockRegistry registry = LockRegistry.instance;
            Lock lock = registry.getRegistryLock();
            // The registry lock is held for the whole read and released in finally, even if the
            // map access throws.
            lock.lock();
            try {
                Object provider = registry.getClassInstances().get(AppInfoProvider.class);
                // Any stored value that does not implement AppInfoProvider, including a missing
                // entry, yields null instead of a cast failure.
                return (AppInfoProvider) (!(provider instanceof AppInfoProvider) ? null : provider);
            } finally {
                lock.unlock();
            }
        }
    }

    // Default implementations of the optional members.
    final class DefaultImpls {
        public static List<Entry> getEntries(AppInfoProvider provider, Context context) {
            return null;
        }

        public static boolean isEnabled(AppInfoProvider provider) {
            return true;
        }
    }
}
