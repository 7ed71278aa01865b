package app.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds a shared reentrant lock and a map of objects keyed by class.
 */
public final class LockRegistry {

    public static final LockRegistry instance = new LockRegistry();
    public static final Map<Class<?>, Object> classInstances = new LinkedHashMap<>();
    public static final ReentrantLock registryLock = new ReentrantLock();

    /**
     * Returns the shared lock instance.
     */
    public final ReentrantLock getRegistryLock() {
        return registryLock;
    }

    /**
     * Returns the map of objects keyed by class.
     */
    public final Map<Class<?>, Object> getClassInstances() {
        return classInstances;
    }
}
