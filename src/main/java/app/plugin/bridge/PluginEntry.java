/*
 * Module entry that plugs into the AttributionAwareModule lifecycle. It hands service registration
 * and attribution completion to AttributionModuleHelper and leaves the base-context, privacy and
 * onCreate callbacks empty. Two static constants are created at class load: a text from
 * StringCodec.transform and a ConstructorMarker instance.
 */
package app.plugin.bridge;

import Ii1Iil.I1_2;

import IJIjljji1.Il_2;

import app.codec.StringCodec;

import app.init.AttributionAwareModule;

import app.init.AttributionChannel;

import app.util.LockRegistry;

import ilij.LL1Ij_2;

/**
 * Android 模块入口类
 *
 * <p>实现 {@link AttributionAwareModule} 接口，作为模块生命周期的入口。
 *
 */
public final class PluginEntry implements AttributionAwareModule {
    public static final String decodedText = StringCodec.transform(new byte[]{}, new byte[]{});
    /**
     * Built through the one-argument constructor with null, which only forwards to the no-argument
     * one.
     */
    public static final ConstructorMarker markerInstance = new ConstructorMarker(null);

    @Override
    public functions.ServiceRegistrant<LockRegistry, kotlin.Unit> provideServiceRegistrant() {
        // Passes this module to the helper and returns whatever registrant the helper yields.
        return AttributionAwareModule.AttributionModuleHelper.getServiceRegistrant(this);
    }

    @Override
    public void onBaseContextAttached(android.app.Application base, boolean serviceRegistered, boolean isPrivacyAgreementAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(android.app.Application app, boolean isPrivacyAgreementAgreed) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(android.app.Application app, boolean isPrivacyAgreementAgreed) {
    }

    @Override
    public void onCreate(android.app.Application app, boolean serviceStarted, boolean isPrivacyAgreementAgreed) {
    }

    @Override
    public void onAttributionComplete(android.app.Application application, AttributionChannel attributionChannel, boolean isPrivacyAgreementAgreed) {
        // Forwards the application, the channel and the agreement flag, together with this module,
        // to the helper.
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionCompleteWithModule(this, application, attributionChannel, isPrivacyAgreementAgreed);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(LL1Ij_2 defaultConstructorMarker) {
            this();
        }
    }
}
