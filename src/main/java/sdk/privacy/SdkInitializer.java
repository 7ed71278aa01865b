/*
 * Implements the attribution-aware module callbacks. Four lifecycle hooks check the application
 * argument with a decoded message and ignore their boolean flags, and only onBaseContextAttached
 * also installs a log printer. Attribution completion and service-registrant lookup are handed to
 * AttributionModuleHelper with this module passed in.
 */
package sdk.privacy;

import kotlin.Unit;

import functions.ServiceRegistrant;

import app.codec.StringCodec;
import app.init.AttributionAwareModule;
import app.init.AttributionChannel;
import app.logging.DefaultLogMessage;
import app.logging.Logger;
import app.util.LockRegistry;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.checks.Preconditions;

/**
 * Lifecycle module that checks its {@link Application} arguments and installs
 * the default log printer.
 */
public final class SdkInitializer implements AttributionAwareModule {

    /**
     * Decoded once, when the class is initialized, and shared by all callers.
     */
    public static final String TAG = StringCodec.transform(new byte[]{}, new byte[]{});

    @Override
    public void onBaseContextAttached(Application application, boolean b, boolean b1) {
        // The check runs first, so the log printer is installed only after it returns.
        Preconditions.checkNotNull(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        // A new DefaultLogMessage is built on every call and passed to Logger.log.
        Logger.log(new DefaultLogMessage());
    }

    @Override
    public void onCreate(Application application, boolean b, boolean b1) {
        Preconditions.checkNotNull(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean b) {
        Preconditions.checkNotNull(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean b) {
        Preconditions.checkNotNull(application, StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAttributionComplete(Application application,
                                       AttributionChannel attributionChannel,
                                       boolean first) {
        // Passing this lets the helper act on this module, so no attribution logic lives in this
        // class.
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionComplete(
                this, application, attributionChannel, first);
    }

    @Override
    public ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        return AttributionAwareModule.AttributionModuleHelper.getServiceRegistrant(this);
    }

    public static final class EmptyArgs {
        public EmptyArgs() {}

        /**
         * The marker is never read and the constructor just delegates to the no-argument one, so
         * EMPTY_ARGS can safely pass null.
         */
        public EmptyArgs(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final EmptyArgs EMPTY_ARGS = new EmptyArgs(null);
}
