/*
 * Wraps a ConfirmDialog as a no-argument callback whose invoke dismisses that dialog and returns
 * NoResult.INSTANCE. checkAgreement installs it as the dialog's cancel callback, so cancelling
 * just closes the dialog.
 */
package com.ai.account.ui;

import functions.Accessible;

import core.NoResult;

import app.ui.dialog.ConfirmDialog;

import internal.ArityFunction;

public final class TLoginActivity$DismissDialogAction extends ArityFunction implements Accessible {

    public final ConfirmDialog dialog;

    public TLoginActivity$DismissDialogAction(ConfirmDialog confirmDialog) {
        super(0);
        this.dialog = confirmDialog;
    }

    public final void dismissDialog() {
        this.dialog.dismiss();
    }

    @Override
    public Object invoke() {
        dismissDialog();
        return NoResult.INSTANCE;
    }
}
