/*
 * Supplies a one-argument ServiceRegistrant whose call null-checks the LockRegistry, registers
 * nothing, and returns Unit.
 */
package app.init;

import kotlin.Unit;
import functions.ServiceRegistrant;
import app.codec.StringCodec;
import app.util.LockRegistry;
import internal.ArityFunction;
import support.Preconditions;

public final class ServiceRegistrantProvider extends ArityFunction
    implements ServiceRegistrant {

    public static final ServiceRegistrantProvider INSTANCE = new ServiceRegistrantProvider();

    public ServiceRegistrantProvider() {
        // Arity 1 matches invoke taking the single LockRegistry argument.
        super(1);
    }

    public final void registerServices(LockRegistry lockRegistry) {
        Preconditions.checkNotNull(lockRegistry, StringCodec.decode(new byte[]{}, new byte[]{}));

        // No services to register
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-LockRegistry argument; a null passes the
        // cast and reaches the null check.
        registerServices((LockRegistry) obj);
        return Unit.INSTANCE;
    }
}
