/*
 * Obtains a device label and query ID from a native device-identification SDK and reports timings,
 * behind a set of static gates. initSdk marks the manager initialized once and loads the SDK class
 * on the main thread. initSdkAsync then loads the native library on a thread, initializes the SDK,
 * sets enabled, and registers for network changes. It then requests the query ID, whose callback
 * sets ready and starts the first label fetch. Public calls return early, or return null or -1,
 * until their gates are set, so the call order matters; the gates are allowed, initialized,
 * enabled and, per method, ready or labelReady.
 */
package app.device;

import app.appinfo.KeyValueCache;
import app.identity.SdkFacade;
import app.device2.NativeLibLoader;
import app.device2.NibbleCodec;
import app.netinfo.NetworkUtils;
import app.resources.ColorStateListProvider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.shuzilm.core.DUHelper;
import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdManager {
    public static String queryId;
    public static final String broadcastAction = NibbleCodec.decodeToString(new byte[]{22, -26, 70, 39, -10, -106,
            70, -30, -26, 86, 71, -30, 54, -10, -26, -26, -30, 52, -12, -28, -28, 84, 52, 69, -108, 101, -108, 69,
            -107, -11, 52, -124, 20, -28, 116, 84});
    /**
     * Set only after the SDK init call returns without throwing; if init throws, it stays false
     * and every gated call stays a no-op.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(false);
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set by configStore; onEvent forwards events only once this and enabled are both true.
     */
    public static AtomicBoolean labelReady = new AtomicBoolean(false);
    /**
     * Starts true, and every public entry point checks it first.
     */
    public static AtomicBoolean allowed = new AtomicBoolean(true);
    /**
     * A single thread, so label fetches run one at a time in submission order.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Set from the query-ID callback, so a label is fetched only after the first query-ID
     * response.
     */
    public static boolean ready = false;
    public static String storeTag = "";
    public static String appKey = "";

    /**
     * Listener may be null; it then only updates the cache and reports the time.
     */
    public static void fetchDeviceLabel(final Listener listener) {
        final long start = System.currentTimeMillis();
        if (!allowed.get()) {
            return;
        }
        if (!initialized.get()) {
            return;
        }
        if (!enabled.get()) {
            return;
        }
        if (!ready) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Elapsed realtime from when the task runs on the worker, not from when it was
                // queued; this is the duration reported for a new label.
                final long start2 = SystemClock.elapsedRealtime();
                Main.getDeviceLabel(1, new cn.shuzilm.core.Listener() {
                    @Override
                    public void handler(String result) {
                        long now = SystemClock.elapsedRealtime();
                        String oldLabel = KeyValueCache.readDefaultString();
                        // An unchanged label is passed on without being reported or stored again
                        if (!TextUtils.isEmpty(oldLabel) && oldLabel.equals(result)) {
                            Listener listener2 = listener;
                            if (listener2 != null) {
                                listener2.handler(result);
                                return;
                            }
                            return;
                        }
                        // Runs only for a new label, so an empty cache or a changed value costs
                        // one report and one cache write.
                        logDuration("sm_label", result, now - start2);
                        KeyValueCache.saveRawDefault(result);
                        Listener listener3 = listener;
                        if (listener3 != null) {
                            listener3.handler(result);
                        }
                    }
                });
            }
        });
    }

    public static final String getAppKey() {
        return appKey;
    }

    public static String setAppKey(String str) {
        appKey = str;
        return str;
    }

    public static boolean setReady(boolean z) {
        ready = z;
        return z;
    }

    public static String setStoreTag(String str) {
        storeTag = str;
        return str;
    }

    public static final String getStoreTag() {
        return storeTag;
    }

    public static final String getStoreTagValue() {
        return storeTag;
    }

    /**
     * Returns -1 when a gate is not set, otherwise whatever the SDK's setData returns.
     */
    public static int setDataValue(String str, String str2) {
        if (!allowed.get()) {
            return -1;
        }
        if (!initialized.get()) {
            return -1;
        }
        if (!enabled.get()) {
            return -1;
        }
        return Main.setData(str, str2);
    }

    public static void ensureLoaded() {
        loadSdkClass();
    }
    
    /**
     * Must run on a thread that has a Looper, otherwise it throws; initSdk calls it only on the
     * main thread. Any failure while touching the SDK classes is swallowed.
     */
    public static void loadSdkClass() {
        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }
        try {
            int unused = Main.DU_SYNCHRONOUS;
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable th) {
        }
    }

    public static void initSdk(final Context context, final String id, final String store) {
        if (!allowed.get()) {
            return;
        }
        // getAndSet makes the first call the only one that proceeds, even if the SDK init later
        // fails.
        if (initialized.getAndSet(true)) {
            return;
        }
        // Both paths load the SDK class on the main thread before starting the background init.
        // Off the main thread, the work is posted at the front of the main queue instead of
        // running in place.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadSdkClass();
            initSdkAsync(context, id, store);
            return;
        }
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ensureLoaded();
                startSdkInit(context, id, store);
            }
        });
    }

    /**
     * Bundle keys carry a name, a container string and a duration in milliseconds for one
     * "activate" event.
     */
    public static void reportDuration(String str, String str2, long j) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", str);
        bundle.putString("container_s", str2);
        bundle.putLong("duration_l", j);
        SdkFacade.dispatchEvent("activate", 67244405, bundle);
    }

    /**
     * Caches the first non-empty result in queryId; later calls return the cached value without
     * asking the SDK again.
     */
    public static String getQueryId(Context context, String str, String str2) {
        if (!allowed.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        if (!enabled.get()) {
            return null;
        }
        if (TextUtils.isEmpty(queryId)) {
            queryId = DUHelper.getQueryID(context, str, str2);
        }
        return queryId;
    }

    /**
     * Requires only allowed and initialized, not enabled; sets the store and package-list config
     * before allowing events.
     */
    public static void configStore(Context context, String str) {
        if (!allowed.get()) {
            return;
        }
        if (!initialized.get()) {
            return;
        }
        Main.setConfig("store", str);
        Main.setConfig("pkglist", "1");
        labelReady.set(true);
    }

    public static void registerNetwork() {
        registerNetworkCallback();
    }

    public static void registerNetworkCallback() {
        Context context = SdkFacade.getContext();
        // Uses the default-network callback on API 26 and above when the permission check returns
        // 0. If registering throws, it returns without registering the broadcast receiver.
        if (Build.VERSION.SDK_INT >= 26 && ColorStateListProvider.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            try {
                ((ConnectivityManager) context.getSystemService("connectivity")).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        // Each time a network becomes available, it starts a new label fetch,
                        // which still waits on every gate in fetchDeviceLabel.
                        fetchDeviceLabel(null);
                    }
                });
                return;
            } catch (Exception e) {
                return;
            }
        }
        IntentFilter intentFilter = new IntentFilter(broadcastAction);
        context.registerReceiver(new BroadcastReceiver() {
            
            @Override 
            public void onReceive(Context context2, Intent intent) {
                String action = intent.getAction();
                // Fetches only when the action matches and a network is connected, so broadcasts
                // that arrive while offline do nothing.
                if (TextUtils.equals(DeviceIdManager.getBroadcastAction(), action) && NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                    Log.i("ShuMUtils", "getDeviceLabelAsync: Network onAvailable 2");
                    fetchDeviceLabel(null);
                }
            }
        }, intentFilter);
    }

    public static void fetchLabelDefault() {
        fetchDeviceLabel(null);
    }
    
    public static String setQueryId(String str) {
        queryId = str;
        return str;
    }

    /**
     * Always returns null; the ID arrives through the listener.
     */
    public static Map requestQueryId(Context context, String str, String str2, int i, DeviceListenerBase deviceListenerBase) {
        if (!allowed.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        if (!enabled.get()) {
            return null;
        }
        Main.getQueryID(context, str, str2, i, deviceListenerBase);
        return null;
    }

    public static Map fetchQueryId(Context context, String str, String str2, int i, DeviceListenerBase deviceListenerBase) {
        return requestQueryId(context, str, str2, i, deviceListenerBase);
    }

    public static void refreshLabel() {
        fetchLabelDefault();
    }

    public static void startSdkInit(Context context, String id, String store) {
        initSdkAsync(context, id, store);
    }

    public static void logDuration(String str, String str2, long j) {
        reportDuration(str, str2, j);
    }

    public static AtomicBoolean getEnabled() {
        return enabled;
    }

    public static String getBroadcastAction() {
        return broadcastAction;
    }

    /**
     * A fresh thread named SMI runs on each call. Any Throwable from init onward is swallowed,
     * leaving enabled false if the SDK init itself failed.
     */
    public static void initSdkAsync(final Context context, final String id, final String store) {
        new Thread("SMI") {
            @Override
            public void run() {
                NativeLibLoader.loadNativeLibrary(context, "du");
                try {
                    Main.init(context, "YOUR_SHUZILM_API_KEY");
                    // Both ID callbacks are asynchronous and keep only non-empty results, so
                    // storeTag and appKey stay "" until a value arrives.
                    Main.getOpenAnmsID(context, new cn.shuzilm.core.Listener() {
                        @Override
                        public void handler(String result) {
                            if (result != null && !"".equals(result)) {
                                setStoreTag(result);
                            }
                        }
                    });
                    Main.getHMSOpenAnmsID(context, new cn.shuzilm.core.Listener() {
                        @Override
                        public void handler(String result) {
                            if (result != null && !"".equals(result)) {
                                setAppKey(result);
                            }
                        }
                    });
                    // Must be set before configStore and fetchQueryId run, since requestQueryId
                    // returns null and does nothing while enabled is false.
                    getEnabled().set(true);
                    registerNetwork();
                    // Without both store and id, the query ID is never requested, so ready stays
                    // false and no label is ever fetched.
                    if (store != null && id != null) {
                        configStore(context, store);
                        setDataValue("id", id);
                        fetchQueryId(context, store, null, 1, new DeviceListenerBase() {
                            @Override
                            public void handler(String result) {
                                // ready is set even for an empty result, so label fetches start
                                // even when no query ID was kept.
                                setReady(true);
                                if (!TextUtils.isEmpty(result)) {
                                    setQueryId(result);
                                }
                                refreshLabel();
                            }
                        });
                    }
                } catch (Throwable th) {
                }
            }
        }.start();
    }

    /**
     * Returns the SDK's result only when enabled and labelReady are both set, otherwise null.
     */
    public static Map onEvent(Context context, String str, String str2, String str3, DeviceListenerBase listener) {
        if (!allowed.get()) {
            return null;
        }
        if (enabled.get() && labelReady.get()) {
            return Main.onEvent(context, str, str3, 1, listener);
        }
        return null;
    }
}
