/*
 * Lookup contract for an AttributionChannel that needs no Context. ComponentAccessor.getInstance
 * takes the registry lock, reads the entry stored under ComponentProvider.class, and releases the
 * lock in a finally block even if the read throws. A missing or wrongly typed entry then raises
 * SafeRuntimeException carrying the interface name.
 */
package app.registrant;

import app.init.AttributionChannel;
import app.util.LockRegistry;
import app.util.SafeRuntimeException;

import java.util.concurrent.locks.Lock;

public interface ComponentProvider {

    public static final class ComponentAccessor {
        public static final ComponentAccessor INSTANCE = new ComponentAccessor();

        // Looks up the registered implementation under the registry lock.
        public final ComponentProvider getInstance() {
            LockRegistry registry = LockRegistry.instance;
            Lock configLock = registry.getRegistryLock();
            configLock.lock();
            ComponentProvider instance = null;
            try {
                Object raw = registry.getClassInstances().get(ComponentProvider.class);
                instance = (ComponentProvider) (raw instanceof ComponentProvider ? raw : null);
            } finally {
                configLock.unlock();
            }

            // The check runs after unlocking, so the exception is thrown without the lock held.
            if (instance == null) {
                String className = ComponentProvider.class.getName();
                throw new SafeRuntimeException(className);
            }
            return instance;
        }
    }

    public static final ComponentAccessor accessor2 = ComponentAccessor.INSTANCE;

    AttributionChannel getComponent();
}
