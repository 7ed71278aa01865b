/*
 * Stores one AbstractPushService in the shared LockRegistry instance map under three keys:
 * ComponentProvider, DeviceInfoProvider and ModuleConfig. Each put happens under the lock taken
 * from the given registrant. A null provider registers nothing.
 */
package push.service;

import app.registrant.ComponentProvider;
import app.registrant.DeviceInfoProvider;

import app.lifecycle2.ModuleConfig;

import app.util.LockRegistry;

import java.util.concurrent.locks.Lock;

/**
 * Registers a push service in the lock registry under its provider interfaces.
 *
 */
public final class ServiceRegistry {

    public static final void registerServices(AbstractPushService componentProvider, LockRegistry serviceRegistrant) {
        if (componentProvider != null) {
            // The registrant is used only when the provider is non-null, so a null registrant is
            // harmless when the provider is null.
            Lock registrationLock = serviceRegistrant.getRegistryLock();
            registrationLock.lock();
            try {
                LockRegistry.instance.getClassInstances().put(ComponentProvider.class, componentProvider);
            } finally {
                registrationLock.unlock();
            }
        }
        // Each key gets its own lock section, so other threads can see only some of the keys
        // registered between sections.
        if (componentProvider != null) {
            Lock registrationLock = serviceRegistrant.getRegistryLock();
            registrationLock.lock();

            try {
                LockRegistry.instance.getClassInstances().put(DeviceInfoProvider.class, componentProvider);
            } finally {
                registrationLock.unlock();
            }
        }
        if (componentProvider != null) {
            Lock registrationLock = serviceRegistrant.getRegistryLock();
            registrationLock.lock();
            try {
                LockRegistry.instance.getClassInstances().put(ModuleConfig.class, componentProvider);
            } finally {
                registrationLock.unlock();
            }

        }

    }

}
