/*
 * Drives app startup from lifecycle callbacks and initializes modules in a fixed order at each
 * stage. Bootstrap and storage run when the base context is attached; crash reporting, the SDK,
 * the application initializer and full startup then run in onCreate. Privacy and lite startup wait
 * for a successful primary attribution result, and the consent-gated startup runs only after the
 * privacy agreement is accepted. The service registrant it exposes is the shared Registrant
 * instance.
 */
package app.lifecycle2;

import android.app.Application;

import app.codec.StringCodec;
import app.init.AttributionAwareModule;
import app.init.AttributionChannel;
import app.init.full.FullStartup;
import app.init.lite.LiteStartup;
import app.shell.ApplicationInitializer;
import app.util.LockRegistry;

import appinit.AppBootstrap;

import kotlin.Unit;

import crash.CrashModule;

import functions.ServiceRegistrant;

import kotlin.jvm.internal.DefaultConstructorMarker;

import privacy.PrivacyModule;

import sdk.init.SdkInitializer;

import storage.StorageModule;

public final class AppInitializer implements AttributionAwareModule {
    public static final Marker markerInstance = new Marker(null);
    public static final String LABEL = StringCodec.transform(new byte[0],
            new byte[0]);

    public static final class Marker {
        public Marker() {
            
        }

        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onAttributionComplete(Application app, AttributionChannel channel, boolean result) {
        // The helper is dispatched for every channel and result, before the primary-success check.
        AttributionAwareModule.AttributionModuleHelper.dispatchAttributionComplete(this, app, channel, result);
        if (channel == AttributionChannel.PRIMARY && result) {
            PrivacyModule.INSTANCE.initialize(app);
            LiteStartup.INSTANCE.initialize(app);
        }
    }

    @Override
    public void onBaseContextAttached(Application context, boolean actionA, boolean actionB) {
        AppBootstrap.INSTANCE.initialize(context);
        StorageModule.INSTANCE.initialize(context);
    }

    @Override
    public void onCreate(Application app, boolean actionA, boolean actionB) {
        CrashModule.INSTANCE.initialize(app);
        SdkInitializer.INSTANCE.initialize(app);
        ApplicationInitializer.INSTANCE.initialize(app);
        FullStartup.INSTANCE.initialize(app);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean agreed) {
        // Called whether or not the user agreed, so SdkInitializer receives both outcomes.
        SdkInitializer.INSTANCE.initIfAllowed(application, agreed);
        if (agreed) {
            // This is the app.startup initializer, not this class, despite the shared simple name.
            app.startup.AppInitializer.INSTANCE.initialize(application);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean disagreed) {

    }

    @Override
    public ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        return Registrant.INSTANCE;
    }
}
