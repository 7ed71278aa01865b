/*
 * Combines the four roles AppConfig needs of its module into one interface and groups static
 * helpers that implementers can call for default behaviour. Each callback helper passes its
 * arguments through checkParameter and forwards to the matching PrivacyListener default with the
 * receiver, and the collection helper returns the module list from ModuleCollector's helper.
 */
package app.init;

import kotlin.Unit;

import android.app.Application;

import app.codec.StringCodec;
import app.util.LockRegistry;

import functions.ServiceRegistrant;

import internal.Preconditions;

import java.util.List;

/**
 * Satisfies the bound on AppConfig's type parameter, so a FullModule can be passed straight to its
 * constructor.
 */
public interface FullModule extends PrivacyListener, ModuleCollector, PrivacyStatusChecker, AttributionProvider {

    final class FullModuleHelper {

        /**
         * Only the application goes through checkParameter, the flag being a primitive.
         */
        public static void dispatchPrivacyDisagreed(FullModule receiver,
                                                    Application application,
                                                    boolean isFirstLaunch) {
            Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
            PrivacyListener.PrivacyListenerDefaults.defaultOnPrivacyAgreementDisagreed(receiver, application, isFirstLaunch);
        }

        /**
         * Both the application and the channel go through checkParameter before the default is
         * called.
         */
        public static void dispatchAttributionCompleteWithModule(FullModule receiver,
                                                                 Application application,
                                                                 AttributionChannel channel,
                                                                 boolean isFirstLaunch) {
            Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkParameter(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
            PrivacyListener.PrivacyListenerDefaults.defaultOnAttributionComplete(receiver, application, channel, isFirstLaunch);
        }

        public static void dispatchPrivacyAgreementAgreed(FullModule receiver,
                                                          Application application,
                                                          boolean isFirstLaunch) {
            Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
            PrivacyListener.PrivacyListenerDefaults.defaultOnPrivacyAgreementAgreed(receiver, application, isFirstLaunch);
        }

        /**
         * The two flags reach the default unchanged and in the same order.
         */
        public static void dispatchOnCreate(FullModule receiver,
                                            Application application,
                                            boolean isFirstLaunch,
                                            boolean isAgreed) {
            Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
            PrivacyListener.PrivacyListenerDefaults.defaultOnCreate(receiver, application, isFirstLaunch, isAgreed);
        }

        /**
         * isMainProcess and isAgreed keep the order AppConfig.attachBaseContext uses.
         */
        public static void dispatchBaseContextAttached(FullModule receiver,
                                                       Application application,
                                                       boolean isMainProcess,
                                                       boolean isAgreed) {
            Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
            PrivacyListener.PrivacyListenerDefaults.defaultOnBaseContextAttached(receiver, application, isMainProcess, isAgreed);
        }

        /**
         * Returns the default registrant for this receiver; AppConfig's dispatcher invokes
         * listener registrants with LockRegistry.instance.
         */
        public static ServiceRegistrant<LockRegistry, Unit> getServiceRegistrant(FullModule receiver) {
            return PrivacyListener.PrivacyListenerDefaults.provideServiceRegistrantDefault(receiver);
        }

        /**
         * Ignores the receiver's own state: the result comes from ModuleCollectorHelper, which
         * returns DownloadUris.getDefaultModules().
         */
        public static List<AttributionAwareModule> collectModules(FullModule receiver) {
            return ModuleCollector.ModuleCollectorHelper.collectModuleList(receiver);
        }
    }
}
