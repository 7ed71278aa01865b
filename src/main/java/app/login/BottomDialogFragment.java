/*
 * Shows a confirm/cancel dialog anchored to the bottom of the screen. onCreateView styles the
 * dialog window and inflates the layout from getLayoutId. onViewCreated then wires the confirm and
 * cancel views to onConfirmClick and onCancelClick, which dismiss the dialog and then call
 * confirmListener or cancelListener if one is set. Companion.create builds a new instance, and
 * viewCache is emptied when the view is destroyed.
 */
package app.login;

import app.codec.Codec;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BottomDialogFragment extends DialogFragment {
    public static final String TAG = Codec.transform(new byte[]{},
            new byte[]{});
    public static final Factory Companion = new Factory(null);
    /**
     * Set through setCancelListener; confirmListener has no setter and is assigned directly as a
     * public field.
     */
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    public Map<Integer, View> viewCache;

    public BottomDialogFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }


    /**
     * Dismisses before calling the listener, so the listener runs with the dialog already closing;
     * with a null listener the click only closes it.
     */
    public static final void onConfirmClick(BottomDialogFragment fragment, View view) {
        fragment.dismiss();
        View.OnClickListener listener = fragment.confirmListener;
        if (listener != null) {
            listener.onClick(view);
        }

    }

    public static final void onCancelClick(BottomDialogFragment fragment, View view) {
        fragment.dismiss();
        View.OnClickListener listener = fragment.cancelListener;
        if (listener != null) {
            listener.onClick(view);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog windowDialog;
        Window window;
        window = null;
        Dialog featureDialog = this.getDialog();
        if (featureDialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before content is
            // added, which is why it comes first.
            featureDialog.requestWindowFeature(1);
        }

        if ((windowDialog = this.getDialog()) != null) {
            window = windowDialog.getWindow();
        }

        // With no dialog window, for example when the fragment is not shown as a dialog, no view
        // is created and onViewCreated is not called.
        if (window == null) {
            return null;
        } else {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = StyleIds.bottomDialogAnimation;
            // full width, wrapped height, anchored at the bottom
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 80;
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            window.setAttributes(attributes);
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                // Together with the next step, this blocks dismissal by back press and by touching
                // outside, leaving the two buttons as the only way to close the dialog.
                dialog.setCancelable(false);
            }

            dialog = this.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            
            return inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lookup is null-checked, so a layout without a confirm or cancel view still works.
        View button = view.findViewById(ViewIds.confirm);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    BottomDialogFragment.onConfirmClick(BottomDialogFragment.this, clicked);
                }
            });
        }

        button = view.findViewById(ViewIds.cancel);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    BottomDialogFragment.onCancelClick(BottomDialogFragment.this, clicked);
                }
            });
        }

    }

    public void clearViews() {
        viewCache.clear();
    }

    public final void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public final int getLayoutId() {
        return LayoutIds.bottomDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViews runs after the superclass tears down the view and drops any cached view
        // references.
        clearViews();
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The marker is ignored; it only gives Companion a separate constructor to call with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BottomDialogFragment create() {
            return new BottomDialogFragment();
        }
    }
}
