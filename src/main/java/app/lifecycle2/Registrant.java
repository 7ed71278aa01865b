/*
 * Registers the sync manager under the ClientProvider key in the lock registry. It acts as a
 * one-argument function so it can serve as the service registrant.
 */
package app.lifecycle2;

import app.registrant.ClientProvider;
import app.sync.SyncManager;
import app.util.LockRegistry;

import kotlin.Unit;

import functions.ServiceRegistrant;

import internal.ArityFunction;

public final class Registrant extends ArityFunction  implements ServiceRegistrant {
    public static final Registrant INSTANCE = new Registrant();

    public Registrant() {
        super(1);
    }

    // Registers the sync manager as the client provider when one is available.
    public final void registerTo(LockRegistry registry) {
        
        final var syncManager = SyncManager.holder.getManager();
        // When no manager is available, nothing is registered and no lock is taken.
        if (syncManager != null) {
            final var ioLock = registry.getRegistryLock();
            ioLock.lock();

            try {
                LockRegistry.instance.getClassInstances().put(ClientProvider.class, syncManager);
            } finally {
                ioLock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a LockRegistry; anything else fails the cast.
        registerTo((LockRegistry) obj);
        return Unit.INSTANCE;
    }
}
