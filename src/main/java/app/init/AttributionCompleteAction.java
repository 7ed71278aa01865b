/*
 * Wraps an AppConfig and an Application in a one-argument function that, invoked with an
 * attribution channel, forwards onAttributionComplete to the config with RuntimeFlags.isEnabled()
 * as the last argument; awaitAttribution hands it to the attribution gate.
 */
package app.init;

import android.app.Application;

import app.codec.StringCodec;

import kotlin.Unit;

import functions.ServiceRegistrant;

import internal.ArityFunction;
import internal.Preconditions;

import runtime.RuntimeFlags;

public final class AttributionCompleteAction extends ArityFunction implements ServiceRegistrant {
    public final AppConfig config;
    public final Application application;

    public final void handle(AttributionChannel channel) {
        Preconditions.checkParameter(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
        config.onAttributionComplete(application, channel, RuntimeFlags.isEnabled());
    }

    public AttributionCompleteAction(AppConfig receiver, Application param) {
        super(1);
        this.config = receiver;
        this.application = param;
    }

    @Override
    public Object invoke(Object param) {
        // The argument must be an AttributionChannel; any other type fails the cast.
        handle((AttributionChannel) param);
        return Unit.INSTANCE;
    }
}
