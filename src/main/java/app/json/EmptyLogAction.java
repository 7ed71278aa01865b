/*
 * Stateless zero-argument action that only writes one detail log line; startCountdown passes its
 * single shared instance to the polling flow as the fourth argument.
 */
package app.json;

import app.codec.Codec;
import app.event2.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyLogAction extends Lambda implements functions.Accessible {
    public static final EmptyLogAction INSTANCE = new EmptyLogAction();

    public EmptyLogAction() {
        super(0);
    }

    public final void logDismiss() {
        LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}), Codec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object invoke() {
        logDismiss();
        return Unit.INSTANCE;
    }
}
