/*
 * Zero-argument action passed to WeChatShare.share by the share branch that builds its content
 * with true. Invoking it shows the no_install_wx string resource as a toast, using the owning
 * activity's context, and returns Unit.
 */
package com.ai.camera;

import app.toast.ToastUtils;

import functions.Accessible;

import kotlin.Unit;

import internal.ArityFunction;

public final class MainActivity$WxMissingToastAltAction extends ArityFunction implements Accessible {
    public final MainActivity activity;

    public MainActivity$WxMissingToastAltAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        showWxMissingToastAlt();
        return Unit.INSTANCE;
    }

    public final void showWxMissingToastAlt() {
        ToastUtils.showToastById(this.activity.getContext(), com.lxxjandroid.cameraaccts.R.string.no_install_wx);
    }
}
