/*
 * One-argument function object that the app hands to its base class. Invoking it with a
 * LockRegistry registers a new AppInfoProvider in that registry and returns Unit.
 */
package com.ai.camera;

import push.service.ServiceRegistry;

import app.util.LockRegistry;

import internal.ArityFunction;

import functions.ServiceRegistrant;

import kotlin.Unit;

public final class ServiceRegistrar extends ArityFunction implements ServiceRegistrant {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    public final void registerServices(LockRegistry registry) {
        ServiceRegistry.registerServices(new AppInfoProvider(), registry);
    }

    public ServiceRegistrar() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if the argument is not a LockRegistry.
        registerServices((LockRegistry) o);
        return Unit.INSTANCE;
    }
}
