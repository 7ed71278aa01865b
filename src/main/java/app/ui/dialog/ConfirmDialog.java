/*
 * A dialog that can't be cancelled, showing optional title, message, footer and button texts and
 * passing clicks to two callbacks. The setters only store values and onCreate reads them once, so
 * they must be set before the dialog is first shown to take effect. The view that holds the footer
 * text is also the cancel target, and the view that holds the button label is the confirm target.
 * Neither click dismisses the dialog by itself; what happens is left to the callbacks.
 */
package app.ui.dialog;

import IJIjljji1.Il_2;

import Ii1Iil.JJJL_2;

import app.login.DrawableIds;
import app.login.LayoutIds;
import app.login.StringIds;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class ConfirmDialog extends Dialog {
    public String title;
    public String message;
    public String footerText;
    public String buttonLabel;
    public JJJL_2<Il_2> confirmCallback;
    public JJJL_2<Il_2> cancelCallback;

    public ConfirmDialog(Context context) {
        // StringIds.stringIdB is passed as the theme resource of the Dialog constructor.
        super(context, StringIds.stringIdB);
    }

    /**
     * A null callback makes the click a no-op; the view argument is ignored.
     */
    public static final void invokeConfirmAction(ConfirmDialog dialog, View view) {
        JJJL_2<Il_2> action = dialog.confirmCallback;
        if (action != null) {
            action.invoke();
        }
    }

    public static final void invokeCancelAction(ConfirmDialog dialog, View view) {
        JJJL_2<Il_2> action = dialog.cancelCallback;
        if (action != null) {
            action.invoke();
        }
    }

    public final void setDialogTitle(String title) {
        this.title = title;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public final void setConfirmCallback(JJJL_2<Il_2> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public final void setCancelCallback(JJJL_2<Il_2> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutIdE);
        // Outside touches and the back key no longer close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        String dialogTitle = this.title;
        TextView titleView;
        // Each text is applied only when its value was set and its view exists in the layout; an
        // unset value keeps the layout's own text.
        if (dialogTitle != null && (titleView = (TextView) findViewById(DrawableIds.drawableId07)) != null) {
            titleView.setText(dialogTitle);
        }

        String dialogMessage = this.message;
        TextView messageView;
        if (dialogMessage != null && (messageView = (TextView) findViewById(DrawableIds.drawableId24)) != null) {
            messageView.setText(dialogMessage);
        }

        String footer = this.footerText;
        TextView footerView;
        if (footer != null && (footerView = (TextView) findViewById(DrawableIds.drawableId03)) != null) {
            footerView.setText(footer);
        }

        String button = this.buttonLabel;
        TextView buttonView;
        if (button != null && (buttonView = (TextView) findViewById(DrawableIds.drawableId02)) != null) {
            buttonView.setText(button);
        }

        // Same id as the footer text view, so the footer doubles as the cancel control.
        View cancelView = findViewById(DrawableIds.drawableId03);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ConfirmDialog.invokeCancelAction(ConfirmDialog.this, view);
                }
            });
        }

        // Same id as the button label view, which makes that label the confirm control.
        View confirmView = findViewById(DrawableIds.drawableId02);
        if (confirmView != null) {
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ConfirmDialog.invokeConfirmAction(ConfirmDialog.this, view);
                }
            });
        }
    }
}
