/*
 * Deferred launch of the login screen for a result. It holds an Activity, two extra strings and a
 * request code. invoke passes them to the companion's launchWithResult and returns
 * NoResult.INSTANCE.
 */
package com.ai.account.ui;

import functions.Accessible;

import core.NoResult;

import android.app.Activity;

import internal.ArityFunction;

public final class TLoginActivity$Companion$LaunchForResultAction extends ArityFunction implements Accessible {
    public final Activity activity;
    public final String extraOne;
    public final String extraTwo;
    public final int requestCode;

    public TLoginActivity$Companion$LaunchForResultAction(Activity activity, String str, String str2, int i) {
        // Passes 0 to ArityFunction, which matches invoke taking no arguments.
        super(0);
        this.activity = activity;
        this.extraOne = str;
        this.extraTwo = str2;
        this.requestCode = i;
    }

    public final void performLaunchForResult() {
        TLoginActivity.companion.launchWithResult(this.activity, this.extraOne, this.extraTwo, this.requestCode);
    }

    @Override
    public Object invoke() {
        performLaunchForResult();
        return NoResult.INSTANCE;
    }
}
