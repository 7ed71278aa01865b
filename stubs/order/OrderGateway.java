// Stands in for the payment SDK's order gateway (outside code that can't be had): no payment sheet
// opens and nothing is paid, so every order it is given ends unpaid (cancelled).
package order;

import android.content.Context;

import app.equity2.EquityRecord;
import callback.ResultListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderGateway {
    public static final OrderGateway instance = new OrderGateway();

    public void startOrder(Context context, EquityRecord record, Function1<? super String, Unit> onOrderFailed, ResultListener listener) {
        listener.onCancel();
    }
}
