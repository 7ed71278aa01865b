/*
 * Startup module whose callbacks for base-context attachment, creation and privacy consent do
 * nothing. Attribution completion and the service-registrant lookup delegate to
 * AttributionModuleHelper, passing this instance. The static initializer computes tag once through
 * StringCodec.decode and creates the member-less Companion.
 */
package app.registrant;

import IJIjljji1.Il_2;

import Ii1Iil.I1_2;

import android.app.Application;

import app.codec.StringCodec;
import app.init.AttributionAwareModule;
import app.init.AttributionChannel;
import app.util.LockRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PluginEntry implements AttributionAwareModule {
    public static final String tag;
    public static final Companion Companion;

    @Override
    public final void onAttributionComplete(Application application, AttributionChannel channel, boolean debugFlag) {
        // The helper receives this module along with the arguments and handles the completion.
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionComplete(this, application, channel, debugFlag);
    }

    @Override
    public final void onBaseContextAttached(Application context, boolean processStartOnly, boolean isMainProcess) {
    }

    @Override
    public final void onCreate(Application context, boolean processStartOnly, boolean isMainProcess) {
    }

    @Override
    public final void onPrivacyAgreementAgreed(Application context, boolean isMainProcess) {
    }

    @Override
    public final void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application context, boolean isMainProcess) {
    }

    @Override
    public final functions.ServiceRegistrant<LockRegistry, kotlin.Unit> provideServiceRegistrant() {
        // The registrant comes from the helper; this class adds nothing of its own.
        return AttributionAwareModule.AttributionModuleHelper.getServiceRegistrant(this);
    }

    static {
        // Runs once when the class is initialized; if decode throws, the class fails to initialize
        // with ExceptionInInitializerError.
        tag = StringCodec.decode(new byte[]{}, new byte[]{});
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
