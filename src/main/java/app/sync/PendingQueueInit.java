/*
 * Supplies the starting value for the sync manager's lazily created callback queue. It is a Kotlin
 * zero-argument function object whose invoke returns a new, empty, mutable list of
 * AttributionChannel callbacks.
 */
package app.sync;

import app.init.AttributionChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 待回调队列的初始值
 */
public final class PendingQueueInit extends Lambda<List<? extends Function1<? super AttributionChannel, ? extends Unit>>> implements Function0<List<? extends Function1<? super AttributionChannel, ? extends Unit>>> {
    public static final PendingQueueInit instance = new PendingQueueInit();

    @Override
    public final List<Function1<AttributionChannel, Unit>> invoke() {
        return new ArrayList<>();
    }

    public PendingQueueInit() {
        // Arity 0 tells Kotlin's Lambda base that this function takes no arguments.
        super(0);
    }
}
