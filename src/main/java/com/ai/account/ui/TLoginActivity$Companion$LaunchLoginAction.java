/*
 * Deferred plain launch of the login screen. It stores a Context and two extra strings, and invoke
 * forwards them to the companion's launch, which opens the screen without expecting a result, then
 * returns NoResult.INSTANCE.
 */
package com.ai.account.ui;

import functions.Accessible;

import core.NoResult;

import android.content.Context;

import internal.ArityFunction;

public final class TLoginActivity$Companion$LaunchLoginAction extends ArityFunction implements Accessible {
    public final Context context;
    public final String extraOne;
    public final String extraTwo;

    public TLoginActivity$Companion$LaunchLoginAction(Context context, String str, String str2) {
        // Zero arity, because invoke takes no arguments.
        super(0);
        this.context = context;
        this.extraOne = str;
        this.extraTwo = str2;
    }

    public final void performLaunch() {
        TLoginActivity.companion.launch(this.context, this.extraOne, this.extraTwo);
    }

    @Override
    public Object invoke() {
        performLaunch();
        return NoResult.INSTANCE;
    }
}
