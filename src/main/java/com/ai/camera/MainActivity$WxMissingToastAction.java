/*
 * Zero-argument action passed to WeChatShare.share by the share branch that builds its content
 * with false. Invoking it shows the no_install_wx string resource as a toast, using the owning
 * activity's context, and returns Unit.
 */
package com.ai.camera;

import app.toast.ToastUtils;

import functions.Accessible;

import kotlin.Unit;

import internal.ArityFunction;

public final class MainActivity$WxMissingToastAction extends ArityFunction implements Accessible {
    public final MainActivity activity;

    public MainActivity$WxMissingToastAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        showWxMissingToast();
        return Unit.INSTANCE;
    }

    public final void showWxMissingToast() {
        ToastUtils.showToastById(this.activity.getContext(), com.lxxjandroid.cameraaccts.R.string.no_install_wx);
    }
}
