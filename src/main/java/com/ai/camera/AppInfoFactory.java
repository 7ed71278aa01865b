/*
 * Zero-argument factory that builds a new EventDispatcher on each invoke. AppInfoProvider hands it
 * to a lazy delegate, so only one dispatcher is made, on first use.
 */
package com.ai.camera;

import app.event.EventDispatcher;

import internal.ArityFunction;

import functions.Accessible;

public final class AppInfoFactory extends ArityFunction<EventDispatcher> implements Accessible<EventDispatcher> {
    public static final AppInfoFactory INSTANCE = new AppInfoFactory();

    public AppInfoFactory() {
        super(0);
    }

    @Override
    public final EventDispatcher invoke() {
        return new EventDispatcher();
    }
}
