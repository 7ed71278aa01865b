/*
 * Wraps an AppConfig and an Application in a zero-argument function that forwards
 * onPrivacyAgreementAgreed with RuntimeFlags.isEnabled(); AppConfig's ChangeNotifier listener
 * hands it to the privacy gate, where it does the same job as the inline agreed callback.
 */
package app.init;

import android.app.Application;

import kotlin.Unit;

import functions.Accessible;

import internal.ArityFunction;

import runtime.RuntimeFlags;

public final class PrivacyAgreedAction extends ArityFunction implements Accessible {
    public final AppConfig config;
    public final Application application;

    public final void performAction() {
        config.onPrivacyAgreementAgreed(application, RuntimeFlags.isEnabled());
    }

    public PrivacyAgreedAction(AppConfig receiver, Application param) {
        super(0);
        this.config = receiver;
        this.application = param;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }
}
