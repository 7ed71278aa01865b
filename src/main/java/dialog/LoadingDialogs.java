package dialog;

import android.app.Dialog;

/**
 * Shows and dismisses a loading dialog that may not exist yet.
 */
public final class LoadingDialogs {

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
