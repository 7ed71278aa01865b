/*
 * A module that takes part in the application lifecycle, though most callbacks do nothing. Only
 * the service registrant and attribution completion do work, and both are forwarded with this
 * module to AttributionModuleHelper. The Companion has no members.
 */
package push.service;

import app.init.AttributionAwareModule;
import app.init.AttributionChannel;

import kotlin.Unit;

import decoder.StringDecoder;

import functions.ServiceRegistrant;

import android.app.Application;

import app.util.LockRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Module configuration.
 *
 */
public final class ServiceModule implements AttributionAwareModule {

    /**
     * The companion instance.
     */
    public static final ServiceModule.Companion Companion = new ServiceModule.Companion(null);

    /**
     * The encoded tag constant.
     */
    public static final String encodedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        // The registrant comes from the helper and is built for this module, not written here.
        return AttributionAwareModule.AttributionModuleHelper.getServiceRegistrant(this);
    }

    @Override
    public void onCreate(Application application, boolean isCompleted, boolean isFirstCreate) {
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isCompleted, boolean isFirstCreate) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionChannel attributionChannel, boolean isCompleted) {
        // Passes the channel and completion flag on unchanged, so any reaction to attribution
        // lives in the helper.
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionCompleteWithModule(this, application, attributionChannel, isCompleted);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isCompleted) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isCompleted) {
    }

    /**
     * Companion object.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored, which is why the static Companion field can pass null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
