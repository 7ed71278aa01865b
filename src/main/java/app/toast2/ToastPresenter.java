/*
 * Base presenter that keeps at most one toast from it on screen: show cancels the one it last
 * showed, then creates one through the subclass and shows it.
 */
package app.toast2;

import app.common.Presenter;

import packages.PackageRecord;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public abstract class ToastPresenter implements Presenter {

    /**
     * A weak reference, so a toast that is gone can be garbage collected; get then returns null
     * and nothing is cancelled.
     */
    public static WeakReference<Toast> currentToastRef = new WeakReference<>(null);

    @Override
    public void show(Context context, PackageRecord record) {
        // Cancel previous toast if still showing
        Toast prev = currentToastRef.get();
        if (prev != null) {
            prev.cancel();
        }

        // Create and show new toast
        Toast toast = createToast(context, record);
        currentToastRef = new WeakReference<>(toast);
        toast.show();
    }

    public abstract Toast createToast(Context context, PackageRecord record);
}
