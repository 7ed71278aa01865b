package app.widget;

import android.app.Dialog;

/**
 * Follows a dialog while it is shown.
 */
public interface CursorAdapterHolder {
    void attach(Dialog dialog);

    void detach(Dialog dialog);
}
