/*
 * Callback contract for application start-up steps that depend on whether the user agreed to the
 * privacy terms and whether they were signed in at first. PrivacyListenerDefaults holds static
 * default bodies that receive the listener explicitly. Apart from the registrant provider, each
 * default only null-checks its reference arguments and does nothing else. The default registrant
 * is the shared ServiceRegistrantProvider, which registers nothing.
 */
package app.init;

import kotlin.Unit;

import android.app.Application;

import app.codec.StringCodec;
import app.util.LockRegistry;
import support.Preconditions;
import functions.ServiceRegistrant;

public interface PrivacyListener {
    void onBaseContextAttached(Application application, boolean isPrivacyAgreed, boolean isInitiallySignedIn);

    void onCreate(Application application, boolean isPrivacyAgreed, boolean isInitiallySignedIn);

    void onAttributionComplete(Application application, AttributionChannel attribution, boolean isPrivacyAgreed);

    /**
     * Supplies the function that is handed a LockRegistry to register services; the default is
     * ServiceRegistrantProvider.INSTANCE.
     */
    ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant();
    void onPrivacyAgreementAgreed(Application application, boolean isInitiallySignedIn);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isInitiallySignedIn);

    /**
     * Every default takes the listener as its first argument but never uses it.
     */
    final class PrivacyListenerDefaults {
        public static void defaultOnBaseContextAttached(PrivacyListener privacyListener, Application application, boolean isPrivacyAgreed, boolean isInitiallySignedIn) {
            Preconditions.checkNotNull(application, StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        public static void defaultOnCreate(PrivacyListener privacyListener, Application application, boolean isPrivacyAgreed, boolean isInitiallySignedIn) {
            Preconditions.checkNotNull(application, StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        public static ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrantDefault(PrivacyListener privacyListener) {
            return ServiceRegistrantProvider.INSTANCE;
        }

        /**
         * The application and the attribution are both null-checked here; the boolean flag is
         * passed through unchecked.
         */
        public static void defaultOnAttributionComplete(PrivacyListener privacyListener, Application application, AttributionChannel attribution, boolean isPrivacyAgreed) {
            Preconditions.checkNotNull(application, StringCodec.decode(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNull(attribution, StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        public static void defaultOnPrivacyAgreementAgreed(PrivacyListener privacyListener, Application application, boolean isInitiallySignedIn) {
            Preconditions.checkNotNull(application, StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        public static void defaultOnPrivacyAgreementDisagreed(PrivacyListener privacyListener, Application application, boolean isInitiallySignedIn) {
            Preconditions.checkNotNull(application, StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
