/*
 * Fans application lifecycle and privacy events out to a list of listeners: one module object
 * answers the agreement and attribution queries and supplies the collected listeners, and that
 * list is built lazily on first use. attachBaseContext and initialize are the entry points, and
 * each forwarding method walks the list in order. Agreement and attribution callbacks go through
 * the process-wide PrivacyRunOnceGate and AttributionRunOnceGate, so whichever of the immediate or
 * deferred paths gets there first delivers the callback and later attempts are dropped. The
 * deferred paths wait on ChangeNotifier and AttributionBroadcaster observers that remove
 * themselves after one event.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import app.codec.StringCodec;
import app.util.LockRegistry;

import collections.LayoutIds;

import kotlin.Lazy;
import core.LazyFactory;
import core.LazyMode;
import kotlin.Unit;

import functions.Accessible;
import functions.ServiceRegistrant;

import internal.ArityFunction;
import internal.Preconditions;

import runtime.RuntimeFlags;

import java.util.Iterator;
import java.util.List;

/**
 * T must be a listener, a collector, a status checker and an attribution provider at once, so the
 * constructor needs only one object to supply the listener list, the agreement check and the
 * attribution lookup.
 */
public final class AppConfig<T extends PrivacyListener & ModuleCollector & PrivacyStatusChecker & AttributionProvider>
        implements PrivacyListener, PrivacyStatusChecker, AttributionProvider {
    /**
     * The single object the agreement check and attribution lookup are delegated to; it also
     * supplies the collected listeners for the lazy list.
     */
    public final T module;
    /**
     * Holds the listener list, built on the first getValue and not in the constructor, so the
     * module's collect() runs only when a callback first needs the list; the SYNCHRONIZED mode
     * given below governs concurrent first access.
     */
    public final Lazy modules$delegate;

    public AppConfig(T module) {
        Preconditions.checkParameter(module, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.module = module;
        // The listeners collected by the module, followed by the module itself.
        final class ModuleListSupplier extends ArityFunction<List<? extends PrivacyListener>>
                implements Accessible<List<? extends PrivacyListener>> {
            @Override
            public final List<PrivacyListener> invoke() {
                // The module is read at call time through the static accessor, and the cast to
                // ModuleCollector holds because T is bounded by it.
                return LayoutIds.combine(((ModuleCollector) getModule(AppConfig.this)).collect(),
                        getModule(AppConfig.this));
            }

            public ModuleListSupplier() {
                // Passes 0 to ArityFunction, matching the no-argument invoke.
                super(0);
            }
        }
        LazyMode mode = LazyMode.SYNCHRONIZED;
        modules$delegate = LazyFactory.create(mode, new ModuleListSupplier());
    }

    /**
     * Drives start-up: onCreate goes to the listeners first with the current agreement state. If
     * agreed, the agreement callback runs through the privacy gate and attribution is dispatched
     * at once or awaited. If not agreed, agreement handling waits for a ChangeNotifier event and
     * the disagreed callback is dispatched last.
     */
    public final void initialize(Application application) {
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        onCreate(application, RuntimeFlags.isEnabled(), isPrivacyAgreementAgreed(application));
        // The agreement state is queried again here rather than reused from the onCreate call.
        if (isPrivacyAgreementAgreed(application)) {
            final class PrivacyAgreedCallback extends ArityFunction implements Accessible {
                public final void performAction() {
                    AppConfig.this.onPrivacyAgreementAgreed(application, RuntimeFlags.isEnabled());
                }

                public PrivacyAgreedCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    performAction();
                    return Unit.INSTANCE;
                }
            }
            // The gate is process-wide and shared with PrivacyAgreedAction, so through this gate
            // onPrivacyAgreementAgreed reaches the listeners at most once, however many times
            // initialize runs or the notifier fires.
            PrivacyRunOnceGate.instance.runOnceForPrivacy(new PrivacyAgreedCallback());
            // A non-null channel means attribution is already known and is dispatched now; null
            // falls through to awaitAttribution, which waits for a broadcast.
            AttributionChannel attribution = getAttribution(application);
            if (attribution != null) {
                final class AttributionCallback extends ArityFunction implements ServiceRegistrant {
                    public final void handle(AttributionChannel channel) {
                        Preconditions.checkParameter(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
                        AppConfig.this.onAttributionComplete(application, channel, RuntimeFlags.isEnabled());
                    }

                    public AttributionCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((AttributionChannel) o);
                        return Unit.INSTANCE;
                    }
                }
                // Shares the attribution gate's one-shot flag with the observer from
                // awaitAttribution, so whichever path reaches it first dispatches.
                AttributionRunOnceGate.instance.runOnceForAttribution(attribution, new AttributionCallback());
                // Returns early so no broadcast observer is registered once a channel has been
                // handed to the gate.
                return;
            }
            awaitAttribution(application);
            return;
        }
        // Wait for the user to agree before dispatching the agreement callbacks.
        ChangeNotifier.INSTANCE.addListener(new ChangeNotifier.ChangeListener() {
            @Override
            public void update(ChangeNotifier object) {
                Preconditions.checkParameter(object, StringCodec.transform(new byte[]{}, new byte[]{}));
                // Deregistering before running the action keeps later notifyChanged calls from
                // reaching this listener.
                object.deleteObserver(this);
                PrivacyRunOnceGate.instance.runOnceForPrivacy(new PrivacyAgreedAction(AppConfig.this, application));
            }
        });
        // Attribution is awaited even without agreement, so onAttributionComplete can be
        // dispatched independently of the agreement state.
        awaitAttribution(application);
        onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, RuntimeFlags.isEnabled());
    }

    /**
     * Registers a one-shot observer on AttributionBroadcaster; on a broadcast it removes itself
     * and hands the channel to the attribution gate with an AttributionCompleteAction, so nothing
     * is dispatched if the gate has already run.
     */
    public final void awaitAttribution(final Application application) {
        AttributionBroadcaster.INSTANCE.addListener(new AttributionBroadcaster.AttributionObserver() {
            @Override
            public void update(AttributionBroadcaster broadcaster, AttributionChannel channel) {
                Preconditions.checkParameter(broadcaster, StringCodec.transform(new byte[]{}, new byte[]{}));
                Preconditions.checkParameter(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
                broadcaster.deleteObserver(this);
                AttributionRunOnceGate.instance.runOnceForAttribution(channel, new AttributionCompleteAction(AppConfig.this, application));
            }
        });
    }

    /**
     * Two steps in this order: first the listeners' service registrants receive
     * LockRegistry.instance, then onBaseContextAttached fans out with the flag
     * Preconditions.isMainProcess computes from the package name and RuntimeFlags.processName(),
     * plus the current agreement state.
     */
    public final void attachBaseContext(Context context, Application application) {
        Preconditions.checkParameter(context, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        provideServiceRegistrant().invoke(LockRegistry.instance);
        onBaseContextAttached(application, Preconditions.isMainProcess(context.getPackageName(), RuntimeFlags.processName()),
                isPrivacyAgreementAgreed(application));
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgreed) {
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        // The forwarding methods below share this pattern: the lazy list is built on first use and
        // each entry receives the same arguments in list order.
        Iterator<PrivacyListener> iterator = getModuleList().iterator();
        while (iterator.hasNext()) {
            iterator.next().onBaseContextAttached(application, isMainProcess, isAgreed);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isFirstRun) {
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        Iterator<PrivacyListener> iterator = getModuleList().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isFirstRun);
        }
    }

    @Override
    public void onCreate(Application application, boolean isFirstRun, boolean isAgreed) {
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        Iterator<PrivacyListener> iterator = getModuleList().iterator();
        while (iterator.hasNext()) {
            iterator.next().onCreate(application, isFirstRun, isAgreed);
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstRun) {
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        Iterator<PrivacyListener> iterator = getModuleList().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPrivacyAgreementAgreed(application, isFirstRun);
        }
    }

    @Override
    public void onAttributionComplete(Application application, AttributionChannel channel, boolean isFirstRun) {
        Preconditions.checkParameter(application, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameter(channel, StringCodec.transform(new byte[]{}, new byte[]{}));
        Iterator<PrivacyListener> iterator = getModuleList().iterator();
        while (iterator.hasNext()) {
            iterator.next().onAttributionComplete(application, channel, isFirstRun);
        }
    }

    /**
     * Static accessors let the local classes reach the list and the module through an explicit
     * AppConfig reference.
     */
    public static final List getModules(AppConfig config) {
        return config.getModuleList();
    }

    public static final PrivacyListener getModule(AppConfig config) {
        return config.module;
    }

    public final List<PrivacyListener> getModuleList() {
        return (List) modules$delegate.getValue();
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Preconditions.checkParameter(context, StringCodec.transform(new byte[]{}, new byte[]{}));
        return module.isPrivacyAgreementAgreed(context);
    }

    @Override
    public AttributionChannel getAttribution(Context context) {
        Preconditions.checkParameter(context, StringCodec.transform(new byte[]{}, new byte[]{}));
        return module.getAttribution(context);
    }

    @Override
    public ServiceRegistrant<LockRegistry, Unit> provideServiceRegistrant() {
        final class RegistrantDispatcher extends ArityFunction implements ServiceRegistrant {
            public final void handle(LockRegistry registry) {
                Preconditions.checkParameter(registry, StringCodec.transform(new byte[]{}, new byte[]{}));
                // The list is resolved when the registrant runs, not when it is created.
                Iterator iterator = getModules(AppConfig.this).iterator();
                while (iterator.hasNext()) {
                    ((PrivacyListener) iterator.next()).provideServiceRegistrant().invoke(registry);
                }
            }

            public RegistrantDispatcher() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((LockRegistry) obj);
                return Unit.INSTANCE;
            }
        }
        return new RegistrantDispatcher();
    }
}
