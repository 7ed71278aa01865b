/*
 * Builds the toast that ToastPresenter shows: it inflates a custom layout, fills a title and a
 * message, each formatted with the app name looked up for the record's package, and sets a long
 * duration.
 */
package app.toast2;

import app.common.ResourceIdsB;
import app.common.ResourceIdsC;
import app.common.ResourceIdsF;
import app.util3.AppInfoUtils;

import packages.PackageRecord;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DefaultToastPresenter extends ToastPresenter {

    @Override
    public Toast createToast(Context appContext, PackageRecord record) {
        Toast toast = new Toast(appContext);

        View view = View.inflate(appContext, ResourceIdsF.toastLayout, null);

        TextView titleView = view.findViewById(ResourceIdsB.titleText);
        TextView messageView = view.findViewById(ResourceIdsB.messageText);

        // Both strings are format resources that take the app name as their single argument.
        CharSequence appName = AppInfoUtils.getAppName(appContext, record.packageName, record);
        titleView.setText(appContext.getString(ResourceIdsC.toastTitle, appName));
        messageView.setText(appContext.getString(ResourceIdsC.toastMessage, appName));

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
}
