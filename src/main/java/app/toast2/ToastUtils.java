package app.toast2;

import app.common.ResourceIdsC;
import app.install.receiver.PackageStateReceiver;
import app.util3.UiThreadRunner;

import packages.PackageRecord;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

public class ToastUtils {

    /**
     * Shows a message unless the config reports the app as active.
     *
     * @param context  Any context; its application context is used
     */
    public static void showWhenActive(Context context) {
        Context appContext = context.getApplicationContext();
        UiThreadRunner.runOnMainThread(new Callable() {
            @Override
            public Object call() throws Exception {
                if (PackageStateReceiver.getInstance().getConfig().isActive(appContext)) {
                    return null;
                }
                showMessage(appContext, appContext.getString(ResourceIdsC.notActiveMessage));
                return null;
            }
        });
    }

    /**
     * Shows a message unless the config reports the record as eligible.
     *
     * @param context  Any context; its application context is used
     * @param record   The package metadata to evaluate
     */

    public static void showWhenEligible(Context context, PackageRecord record) {
        Context appContext = context.getApplicationContext();
        UiThreadRunner.runOnMainThread(new Callable() {
            @Override
            public Object call() throws Exception {
                if (PackageStateReceiver.getInstance().getConfig().isEligible(appContext, record)) {
                    return null;
                }
                showMessage(appContext, appContext.getString(ResourceIdsC.notEligibleMessage));
                return null;
            }
        });
    }

    /**
     * Shows a message unless the config reports the record as allowed.
     *
     * @param context  Any context; its application context is used
     * @param record   The package metadata to evaluate
     */

    public static void showWhenAllowed(Context context, PackageRecord record) {
        Context appContext = context.getApplicationContext();
        UiThreadRunner.runOnMainThread(new Callable() {
            @Override
            public Object call() throws Exception {
                if (PackageStateReceiver.getInstance().getConfig().isAllowed(appContext, record)) {
                    return null;
                }
                showMessage(appContext, appContext.getString(ResourceIdsC.notAllowedMessage));
                return null;
            }
        });
    }

    /**
     * Shows the toast of a {@link DefaultToastPresenter} unless the config
     * reports the record as not limited.
     *
     * @param context  Any context; its application context is used
     * @param record   The package metadata to evaluate
     */

    public static void showWhenNotLimited(Context context, PackageRecord record) {
        Context appContext = context.getApplicationContext();
        UiThreadRunner.runOnMainThread(new Callable() {
            @Override
            public Object call() throws Exception {
                if (PackageStateReceiver.getInstance().getConfig().isNotLimited(appContext, record)) {
                    return null;
                }
                new DefaultToastPresenter().show(appContext, record);
                return null;
            }
        });
    }

    public static void showMessage(Context context, String messages) {
        Toast toast = Toast.makeText(context, messages, Toast.LENGTH_LONG);
        toast.show();
    }
}
