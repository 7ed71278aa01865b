/*
 * Lookup contract for the AttributionChannel used for a Context. ClientAccessor.getInstance reads
 * the entry stored under ClientProvider.class in LockRegistry's class-instance map while holding
 * the registry lock. It throws SafeRuntimeException with the interface name when no matching
 * implementation is registered, so registration must happen before the first lookup.
 */
package app.registrant;

import android.content.Context;

import app.init.AttributionChannel;
import app.util.LockRegistry;
import app.util.SafeRuntimeException;

import java.util.concurrent.locks.Lock;

public interface ClientProvider {

    public static final class ClientAccessor {
        public static final ClientAccessor INSTANCE = new ClientAccessor();

        // Looks up the registered implementation under the registry lock.
        public final ClientProvider getInstance() {
            LockRegistry registry = LockRegistry.instance;
            Lock configLock = registry.getRegistryLock();
            configLock.lock();
            ClientProvider instance = null;
            try {
                Object raw = registry.getClassInstances().get(ClientProvider.class);
                // A wrongly typed entry becomes null here and ends in the same exception as a
                // missing one.
                instance = (ClientProvider) (raw instanceof ClientProvider ? raw : null);
            } finally {
                configLock.unlock();
            }

            if (instance == null) {
                String className = ClientProvider.class.getName();
                throw new SafeRuntimeException(className);
            }
            return instance;
        }
    }

    public static final ClientAccessor accessor = ClientAccessor.INSTANCE;

    AttributionChannel getClient(Context context);
}
