/*
 * Keeps one process-wide settings object for the account SDK. The host gets it through
 * getInstance, fills it with chained setters and calls init. Request code then reads the handlers
 * back through the static getters. Those getters read the shared instance, so they return null
 * until getInstance has run at least once.
 */
package app.core3;

import android.content.Context;

import app.account.ConfigProvider;
import app.account.ErrorHandler;
import app.account.EventAdapter;
import app.account.MessageListener;

/**
 * The account SDK's settings: what the host hands in at start ({@code AccountSdk.initSdk}) and what
 * the request and parser classes read back.
 */
public final class SdkCore {

    public static final int SDK_VERSION = 1;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile SdkCore instance;

    private ConfigProvider configProvider;
    private ErrorHandler errorHandler;
    private MessageListener messageListener;
    private EventAdapter eventAdapter;
    private boolean logEnabled;
    private String storedValue;
    private boolean initialized;

    private SdkCore() {
    }

    public static SdkCore getInstance(Context context) {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }

    /**
     * Each setter returns this, so the host can chain setX calls before init().
     */
    public SdkCore setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
        return this;
    }

    public SdkCore setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public SdkCore setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public SdkCore setStoredValue(String storedValue) {
        this.storedValue = storedValue;
        return this;
    }

    public SdkCore setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
        return this;
    }

    public SdkCore setEventAdapter(EventAdapter eventAdapter) {
        this.eventAdapter = eventAdapter;
        return this;
    }

    /**
     * Sets only the initialized flag; the setters take effect whether or not init is called.
     */
    public void init() {
        initialized = true;
    }

    /**
     * Returns null if no instance exists yet, or if the provider was never set.
     */
    public static ConfigProvider getConfigProvider() {
        return instance == null ? null : instance.configProvider;
    }

    /** Receives the server's error codes (e.g. a session that ended) of the account requests. */
    public static ErrorHandler getHttpClient() {
        // Returns the handler stored by setErrorHandler, or null if there is none.
        return instance == null ? null : instance.errorHandler;
    }

    /** Receives the request statistics the account client records. */
    public static MessageListener getStatsHandler() {
        // Returns the listener stored by setMessageListener.
        return instance == null ? null : instance.messageListener;
    }

    public static int getSdkVersion() {
        return SDK_VERSION;
    }
}
