/*
 * Dialog that keeps the context it was created with and, after BaseDialog setup, turns both cancel
 * flags on; the one-argument form uses Themes.DEFAULT_THEME.
 */
package app.dialog2;

import app.resources.Themes;

import android.content.Context;

public class CancelableDialog extends BaseDialog {
    public Context ownerContext;

    public CancelableDialog(Context context) {
        this(context, Themes.DEFAULT_THEME);
    }

    public CancelableDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ownerContext = context;
        applyDefaultCancelBehavior();
    }

    /**
     * Being final, it behaves the same in every subclass even though the constructor calls it.
     */
    public final void applyDefaultCancelBehavior() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
