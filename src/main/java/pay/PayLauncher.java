/*
 * Wraps the AlipayClient singleton: the availability check asks whether the Alipay app is
 * installed. Each launch adapts the caller's Kotlin callbacks into the client's, with every
 * adapter forwarding first and then returning Il_2.JJJL.
 */
package pay;

import android.app.Activity;
import android.content.Context;

import IJIjljji1.Il_2;

import app.pay.AlipayClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 发起支付: 交给支付宝客户端, 把它的回调转给调用方
 */
public final class PayLauncher {
    public static final PayLauncher INSTANCE = new PayLauncher();

    public final boolean isPayAvailable(Context context) {
        return AlipayClient.instance.isAppInstalled(context);
    }

    public final void launchPay(Activity activity, String orderString, Function0<Unit> onSuccess,
            Function1<? super String, Unit> onError, Function0<Unit> onCancel) {
        // The client takes its callbacks in cancel, error, success order, unlike this method's
        // parameters; swapping the lambdas would send results to the wrong handler.
        AlipayClient.instance.payAsync(activity, orderString, () -> {
            onCancel.invoke();
            return Il_2.JJJL;
        }, error -> {
            onError.invoke(error);
            return Il_2.JJJL;
        }, () -> {
            onSuccess.invoke();
            return Il_2.JJJL;
        });
    }

    public final void launchAppPay(Activity activity, String scheme, Function0<Unit> onOpened,
            Function1<? super String, Unit> onError) {
        AlipayClient.instance.openScheme(activity, scheme, () -> {
            onOpened.invoke();
            return Il_2.JJJL;
        }, error -> {
            onError.invoke(error);
            return Il_2.JJJL;
        });
    }
}
