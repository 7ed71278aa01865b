/*
 * Carries out the privacy actions against PrivacyAgreementProvider using a stored context, and
 * registers itself on the bridge. j11ijIJi takes the context and bus from its binding and calls
 * init, which stores the context before registering. JJJL clears the context and registers again
 * with null actions.
 */
package app.plugin.bridge;

import IJJ.lJLlIllJj_2;

import LjlL.JJJL_2;

import android.content.Context;

import app.init.ChangeNotifier;

import app.privacy.PrivacyAgreementProvider;

public class PrivacyModule implements BridgeErrors.PrivacyActions, JJJL_2 {
    public Context appContext;

    public PrivacyModule() {
    }

    public final void init(Context ctx, lJLlIllJj_2 MessageBus) {
        appContext = ctx;
        // 注册渠道
        BridgeRegistrar.registerBridge(MessageBus, this);
    }

    // 注销渠道
    @Override
    public void JJJL(JJJL_2.j11ijIJi_2 binding) {
        appContext = null;
        BridgeRegistrar.registerBridge(binding.j11ijIJi(), null);
    }

    @Override
    public void j11ijIJi(JJJL_2.j11ijIJi_2 binding) {
        init(binding.JJJL(), binding.j11ijIJi());
    }

    @Override
    public Boolean isPrivacyAgreed() {
        return PrivacyAgreementProvider.getPrivacyAgreement().isPrivacyAgreementAgreed(appContext);
    }

    @Override
    public Boolean disagreePrivacy() {
        PrivacyAgreementProvider.getPrivacyAgreement().disagree(appContext);
        // Returns true once disagree returns; if disagree throws, the bridge's error path handles
        // it instead.
        return true;
    }

    @Override
    public Boolean agreePrivacy() {
        PrivacyAgreementProvider.getPrivacyAgreement().agree(appContext);
        return true;
    }

    @Override
    public Boolean resetPrivacy() {
        // Reset calls only ChangeNotifier and does not touch PrivacyAgreementProvider.
        ChangeNotifier.INSTANCE.notifyChanged();
        return true;
    }
}
