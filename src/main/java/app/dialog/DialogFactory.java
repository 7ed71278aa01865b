/*
 * Builds and shows the update dialog for a package offer. The title is the record's label or a
 * default string resource, the message is the record's stamp, and a horizontal bar with a maximum
 * of 100 sits in the view. The bar is stored in InstallProgress.bar, so progress messages posted
 * to its handler move this dialog's bar. Each button passes the activity to its optional Predicate
 * action, and the shown dialog is returned so the caller can dismiss it.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.lxxjandroid.cameraaccts.R;

import app.common.Predicate;
import packages.PackageRecord;

/**
 * The update dialog: the offer's label and text, a download bar, "Update" and "Later".
 */
public final class DialogFactory {

    public static Dialog showDialog(final Activity activity, PackageRecord record, String source,
                                    final Predicate<Context> installAction, final Predicate<Context> laterAction) {
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        // Replaces any bar from an earlier dialog, so later progress messages reach only this one.
        InstallProgress.bar = bar;
        // Falls back to the resource string when record is null or its label is empty.
        String title = record != null && !TextUtils.isEmpty(record.appLabel) ? record.appLabel : activity.getString(R.string.update_dialog_title);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(record != null ? record.stamp : null)
                .setView(bar)
                .setPositiveButton(R.string.update_dialog_install, (d, which) -> {
                    if (installAction != null) {
                        installAction.call(activity);
                    }
                })
                .setNegativeButton(R.string.update_dialog_later, (d, which) -> {
                    if (laterAction != null) {
                        laterAction.call(activity);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
