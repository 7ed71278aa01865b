// Stand-in for the obfuscated core-service library (org.homeplanet.coreservice) that hands named
// binders between processes; this one keeps the registered resolvers in this process.
package org.homeplanet.coreservice;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JJJL_2 {

    /** Finds the binder of a named service. */
    public interface Lll111J_2 {
        IBinder JJJL(Context context, String service);
    }

    /** Turns a binder into its interface. */
    public interface lJLlIllJj_2 {
        IInterface JJJL(IBinder binder);
    }

    public static final List<Lll111J_2> resolvers = new CopyOnWriteArrayList<>();

    /** Registers a resolver. */
    public static void l11l1(Lll111J_2 resolver) {
        resolvers.add(resolver);
    }

    /** Returns the interface of the named service, or null when no resolver has it. */
    public static IInterface ji1111i(Context context, String service, lJLlIllJj_2 converter) {
        for (Lll111J_2 resolver : resolvers) {
            IBinder binder = resolver.JJJL(context, service);
            if (binder != null) {
                return converter.JJJL(binder);
            }
        }
        return null;
    }
}
