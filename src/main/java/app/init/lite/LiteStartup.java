/*
 * Lighter startup singleton whose initialize only registers broadcast receivers for the given
 * Application through ReceiverRegistrar.
 */
package app.init.lite;

import app.broadcast.ReceiverRegistrar;

import android.app.Application;

public final class LiteStartup extends lifecycle.AppLifecycleBase {
    public static final LiteStartup INSTANCE = new LiteStartup();

    @Override
    public void initialize(Application app) {
        ReceiverRegistrar.register(app);
    }
}
