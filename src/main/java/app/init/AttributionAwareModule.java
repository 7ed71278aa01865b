/*
 * Declares a listener type that also handles attribution, with static helpers that pass their
 * arguments through checkParameter and hand the work to the PrivacyListener defaults, so
 * implementers can reuse the default behaviour.
 */
package app.init;

import kotlin.Unit;

import android.app.Application;

import app.codec.StringCodec;
import app.util.LockRegistry;

import functions.ServiceRegistrant;

import internal.Preconditions;

public interface AttributionAwareModule extends PrivacyListener {

    final class AttributionModuleHelper {
        public static void dispatchAttributionCompleteWithModule(AttributionAwareModule receiver,
                                                                 Application application,
                                                                 AttributionChannel channel,
                                                                 boolean isFirstLaunch) {
            Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkParameter(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
            PrivacyListener.PrivacyListenerDefaults.defaultOnAttributionComplete(receiver, application, channel, isFirstLaunch);
        }

        public static void dispatchAttributionComplete(AttributionAwareModule receiver, Application application,
                                                       AttributionChannel channel, boolean isFirstLaunch) {
            // Same as dispatchAttributionCompleteWithModule; it only forwards the call.
            dispatchAttributionCompleteWithModule(receiver, application, channel, isFirstLaunch);
        }

        public static ServiceRegistrant<LockRegistry, Unit> getServiceRegistrant(AttributionAwareModule receiver) {
            // The receiver is passed as the listener whose default registrant is wanted.
            return PrivacyListener.PrivacyListenerDefaults.provideServiceRegistrantDefault(receiver);
        }
    }
}
