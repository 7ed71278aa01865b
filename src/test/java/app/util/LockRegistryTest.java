/*
 * Checks that ComponentProvider's accessor returns exactly the instance held in LockRegistry's
 * class map, and throws SafeRuntimeException when no entry exists.
 */
package app.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.registrant.ComponentProvider;

import org.junit.Test;

public class LockRegistryTest {

    @Test
    public void registryReturnsTheInstanceItHoldsAndFailsWithoutOne() {
        // The registry is a shared static, so the entry is removed first to make the missing case
        // hold regardless of earlier tests.
        LockRegistry.instance.getClassInstances().remove(ComponentProvider.class);
        try {
            ComponentProvider.accessor2.getInstance();
            fail();
        } catch (SafeRuntimeException expected) {
        }
        // ComponentProvider can take a lambda, so any object of that type serves for the identity
        // check.
        ComponentProvider provider = () -> null;
        LockRegistry.instance.getClassInstances().put(ComponentProvider.class, provider);
        assertSame(provider, ComponentProvider.accessor2.getInstance());
    }
}
