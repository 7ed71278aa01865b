/*
 * Startup module for AttributionAwareModule. Each lifecycle callback passes its Application to
 * II_2.IiLIi together with a string from StringCodec.transform. onAttributionComplete also passes
 * the channel that way, and it is the only callback that goes further, forwarding everything to
 * AttributionModuleHelper.dispatchAttributionComplete. provideServiceRegistrant delegates to the
 * same helper. The static tag and placeholder are created once, when the class initializes.
 */
package app.startup2;

import IJIjljji1.Il_2;

import Ii1Iil.I1_2;

import app.codec.StringCodec;
import app.init.AttributionAwareModule;
import app.init.AttributionChannel;
import app.util.LockRegistry;

import android.app.Application;

import ilij.II_2;
import ilij.LL1Ij_2;

public final class PrivacyStartup implements AttributionAwareModule {
    /**
     * Computed once at class initialization by running StringCodec.transform over two byte arrays.
     */
    public static final String tag = StringCodec.transform(new byte[]{}, new byte[]{});

    public static final Placeholder placeholder = new Placeholder(null);

    /**
     * Holds no state; the LL1Ij_2 constructor ignores its argument and delegates to the
     * no-argument one.
     */
    public static final class Placeholder {
        public Placeholder() {
        }

        public Placeholder(LL1Ij_2 marker) {
            this();
        }
    }

    @Override
    public void onBaseContextAttached(Application application, boolean enablePrivacyStartup, boolean isMainProcess) {
        II_2.IiLIi(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Application application, boolean enablePrivacyStartup, boolean isMainProcess) {
        II_2.IiLIi(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAttributionComplete(Application application, AttributionChannel channel, boolean enablePrivacyStartup) {
        II_2.IiLIi(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        II_2.IiLIi(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
        // Dispatch runs after both argument calls, so it is reached only if those return normally.
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionComplete(this, application, channel, enablePrivacyStartup);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        II_2.IiLIi(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        II_2.IiLIi(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public functions.ServiceRegistrant<LockRegistry, kotlin.Unit> provideServiceRegistrant() {
        // The registrant is built entirely by the helper from this module instance.
        return AttributionAwareModule.AttributionModuleHelper.getServiceRegistrant(this);
    }
}
