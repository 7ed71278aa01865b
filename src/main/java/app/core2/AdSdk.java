/*
 * Keeps one process-wide AdSdk in a public static field, which the builder's initialize fills from
 * an AdConfig together with a fresh VipOrderRepository and VipGoodsLoader. Afterwards callers
 * reach the config through builder.getInstance() and the object through getAdSdk(), and both throw
 * IllegalArgumentException while the field is null. initialize also restores cached state,
 * registers an observer and sets up the shared WebViewPool, in that order, and it must run on the
 * main thread. Logger stands apart and only forwards the device id as a tracking id.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

import app.codec.StringCodec;
import app.event2.LogHelper;
import app.identity.AppContext;
import app.identity.SdkFacade;
import app.webview.WebViewPool;
import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;
import kotlin.Unit;

/**
 * SDK core holding the global instance, which {@link Builder#initialize(AdConfig)} creates.
 */
public final class AdSdk {
    /**
     * Public and not volatile; setInstance and initialize write it, and every accessor reads it.
     */
    public static AdSdk instance; // singleton holder

    public AdConfig config; // user-provided config

    /**
     * Public and mutable, so getPrefs and getTracker check for null again before returning.
     */
    public VipOrderRepository prefs;

    public VipGoodsLoader tracker;

    /**
     * Computed once at class load and reused as the tag for the null-field notices below.
     */
    public static final String logTag = StringCodec.transform(new byte[]{},
            new byte[]{});

    /**
     * Shared builder reached as AdSdk.builder; it keeps no state of its own and works only through
     * the static instance.
     */
    public static final Builder builder = new Builder(null);

/**
     * Nested builder that orchestrates initialization.
     */
public static final class Builder {
        public Builder() {
        }

        /**
         * The marker is ignored and only gives this constructor a distinct signature.
         */
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the config of the initialized instance.
         */
public AdConfig getInstance() {
            // This first read fails fast when no instance exists or when its config is null.
            AdSdk current = AdSdk.getInstance();
            AdConfig config = current != null ? AdSdk.getConfig(current) : null;

            if (config == null) {
                throw new IllegalArgumentException(StringCodec.transform(new byte[]{},
                        new byte[]{}));
            }

            // Reads the static field again, so the config returned comes from whichever instance
            // is current at this point.
            AdSdk inst2 = AdSdk.getInstance();
            Preconditions.checkNotNull(inst2);
            AdConfig cfg = AdSdk.getConfig(inst2);
            Preconditions.checkNotNull(cfg);
            return cfg;
        }

        /**
         * Initializes the SDK with the given config; must be called on the main thread.
         */
public void initialize(AdConfig adConfig) {
            // Sits outside the try, so anything thrown here is not caught by the catch below.
            Preconditions.checkNotNullParameter(adConfig, StringCodec.transform(new byte[]{},
                    new byte[]{}));
            try {
                Looper main = Looper.getMainLooper();
                // Off the main thread this throws into the catch below, so the call only logs and
                // returns without creating an instance.
                if (!Preconditions.areEqual((Object)main, (Object)Looper.myLooper())) {
                    throw new RuntimeException(StringCodec.transform(new byte[]{},
                            new byte[]{}));
                }
                LogHelper.logDetail(StringCodec.transform(new byte[]{},
                        new byte[]{}),
                        StringCodec.transform(new byte[]{},
                        new byte[]{}));
                // A second call keeps the first config and drops the new adConfig, but every step
                // below still runs again.
                if (AdSdk.getInstance() == null) {
                    AdSdk.setInstance(new AdSdk(adConfig, null));
                }
                // Cache restore runs before observer registration, and both run after the instance
                // exists.
                AdInitializer.INSTANCE.restoreFromCache();
                AdInitializer.INSTANCE.registerObserver();

                WebViewPool pool = WebViewPool.COMPANION.getInstance();
                Context context = AppContext.getContext();
                Preconditions.checkNotNullExpressionValue(context,
                        StringCodec.transform(new byte[]{},
                        new byte[]{}));
                WebViewPool.initDefault(pool, context, 0, 2, null);
                LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}),
                        StringCodec.transform(new byte[]{},
                        new byte[]{}));
                LogHelper.logNotice(StringCodec.transform(new byte[]{},
                        new byte[]{}) + AppContext.getContext(),
                        StringCodec.transform(new byte[]{},
                        new byte[]{}));
            }
            catch (Throwable err) {
                // Every Throwable from inside the try ends here, the thread check included, so
                // none of them reaches the caller.
                err.printStackTrace();
                LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + err.getMessage(),
                        StringCodec.transform(new byte[]{},
                        new byte[]{}));
            }
        }


public AdSdk getAdSdk() {
            if (AdSdk.getInstance() == null) {
                LogHelper.logNotice(StringCodec.transform(new byte[]{},
                        new byte[]{}),
                        StringCodec.transform(new byte[]{},
                        new byte[]{}));
                // The message is Unit's string form, not a description of the failure.
                throw new IllegalArgumentException(Unit.INSTANCE.toString());
            }
            AdSdk sdk = AdSdk.getInstance();
            Preconditions.checkNotNull(sdk);
            return sdk;
        }
    }

    /**
     * Holder of the SDK's tracking id; the device id stands for it.
     */
    public static final class Logger {
        /**
         * Created eagerly when the class loads.
         */
        public static final Logger instance = new Logger();

        public static Logger getInstance() {
            return instance;
        }

        public String getTrackingId() {
            // Fetched again on each call; nothing is cached here.
            return SdkFacade.getDeviceId();
        }
    }

    /**
     * Set by Builder on init.
     */
    public AdSdk(AdConfig adConfig) {
        // Each instance gets its own repository and loader, and none is shared between instances.
        this.config = adConfig;
        this.prefs = new VipOrderRepository();
        this.tracker = new VipGoodsLoader();
    }

    public AdSdk(AdConfig adConfig, DefaultConstructorMarker marker) {
        this(adConfig);
    }

    public final VipGoodsLoader getTracker() {
        VipGoodsLoader t = this.tracker;
        if (t == null) {
            LogHelper.logNotice(StringCodec.transform(new byte[]{},
                    new byte[]{}), logTag);
            // Reached only if tracker was set to null after construction, because the constructor
            // always assigns it.
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        }
        Preconditions.checkNotNull(t);
        return t;
    }

    public final VipOrderRepository getPrefs() {
        VipOrderRepository p = this.prefs;
        if (p == null) {
            LogHelper.logNotice(StringCodec.transform(new byte[]{},
                    new byte[]{}), logTag);
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        }
        Preconditions.checkNotNull(p);
        return p;
    }

    public static final AdSdk getInstance() {
        return instance;
    }

    public static final void setInstance(AdSdk val) {
        instance = val;
    }

    /**
     * Dereferences sdk directly, so passing null throws NullPointerException.
     */
    public static final AdConfig getConfig(AdSdk sdk) {
        return sdk.config;
    }
}
