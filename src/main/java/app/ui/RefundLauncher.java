/*
 * Opens the refund web page activity from any kind of context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brilaria.lazyprofit.activity.RefundH5Activity;

/**
 * 退款页打开
 */
public final class RefundLauncher {

    public static final void startRefund(Context context) {
        Intent intent = new Intent(context, RefundH5Activity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an Application or Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
