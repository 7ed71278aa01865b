/*
 * Builds a modal dialog for an Activity, laid out from ViewIds.iconView, that sits centered, wraps
 * its content and ignores the back key, outside touches and cancelling.
 */
package dialog;

import app.core2.ViewIds;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.runtime.Preconditions;

import app.codec.Codec;

import app.dialog2.CancelableDialog;

public final class ProgressDialog extends CancelableDialog {


    public ProgressDialog(Activity context) {

        super(context);

        Preconditions.require(context, Codec.transform(new byte[]{},new byte[]{}));
    }

    /**
     * Overridden without calling super, so the back key cannot close this dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(ViewIds.iconView);

        Window window = this.getWindow();
        if(window!= null)
            window.setGravity(Gravity.CENTER);


        // Each getWindow result is checked for null, so a missing window leaves gravity and size
        // untouched rather than throwing.
        Window window2 = this.getWindow();

        WindowManager.LayoutParams layoutParams = null;
        if(window2!= null)
            layoutParams =  window2.getAttributes();

        // Width and height both become WRAP_CONTENT, letting the dialog take just the size of its
        // layout.
        if(layoutParams!= null)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        if(layoutParams!= null)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // The changed attributes only take effect once set back on the window.
        Window window3 = this.getWindow();
        if(window3!= null)
            window3.setAttributes(layoutParams);


        // With back also disabled, nothing the user does closes the dialog; the caller has to
        // dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }
}
